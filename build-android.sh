#!/usr/bin/env bash
# Android part of the Maven build (generate-sources): puts the AARs' classes on the class paths,
# builds the database asset from its SQL, and runs Debian's aapt to make R and the resources apk
# that Robolectric reads. Usage: build-android.sh <target dir>
set -euo pipefail
cd "$(dirname "$0")"
target=$1
aars=$target/aar
work=$target/android
gen=$target/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$work/res" "$work/assets/database" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

# AAR classes: main ones into target/classes, the test ones (androidx.test) into target/test-classes.
for kind in main test; do
  out=$target/classes
  [ "$kind" = test ] && out=$target/test-classes
  for aar in "$aars/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$work/aar/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
    done
    # Libraries with resources of their own take part in the aapt run below.
    if [ "$kind" = main ] && [ -s "$dir/R.txt" ] && [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
      echo "$dir" >> "$work/libs.txt"
    fi
  done
done

# The database asset, built from the SQL text that ships with the main code.
sqlite3 -bail "$work/assets/database/geocanada.db" < src/main/sql/geocanada.sql
[ -d src/main/assets ] && cp -r src/main/assets/. "$work/assets/"

args=() packages=()
while read -r dir; do
  args+=(-S "$dir/res")
  packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done < "$work/libs.txt"
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${args[@]}" -A "$work/assets" \
  --extra-packages "$extra" -J "$gen" -F "$work/geocanada.ap_"

echo "android_resource_apk=$(realpath "$work/geocanada.ap_")" > "$target/test-classes/com/android/tools/test_config.properties"
