/*
 * Implements the app's Room database over sixteen SQLite tables: it builds the open helper whose
 * callbacks create, drop, open and check the schema, registers every table with an invalidation
 * tracker, wipes all rows on request, and hands out ten lazily built DAO objects. Room calls
 * createOpenHelper and createInvalidationTracker while the database object is being set up. After
 * that, RoomOpenHelper calls createAllTables for a new file, onValidateSchema when it must confirm
 * the file's shape, and onOpen for each connection. Each DAO is built once around this same
 * instance and then cached in a volatile field, so every caller of a getter shares that object.
 */
package com.tormerex.geocanada.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of AppDatabase that supplies the schema, callbacks and DAO objects. The
 * unchecked-warning suppression covers the raw generic collections built below.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each of the ten DAO fields starts null and is filled on the first call to its getter. The
   * fields are volatile so that a thread reading one outside the lock sees a fully constructed
   * object and never a partly built one.
   */
  private volatile QuestionDao _questionDao;

  private volatile RegionDao _regionDao;

  private volatile TownDao _townDao;

  private volatile FixedQuestionDao _fixedQuestionDao;

  private volatile IslandDao _islandDao;

  private volatile RiverDao _riverDao;

  private volatile MountainDao _mountainDao;

  private volatile CommonQuestionDao _commonQuestionDao;

  private volatile ParameterDao _parameterDao;

  private volatile StatDao _statDao;

  /**
   * Builds the SQLite helper for this database by wrapping the schema delegate in a RoomOpenHelper
   * and passing it to the helper factory taken from the configuration.
   */
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is built for schema version 1. RoomOpenHelper also receives the two hash
    // strings after the delegate. It compares them with the hash stored in room_master_table to
    // decide whether the file matches this schema or must go through onValidateSchema. The first
    // hash must equal the value written by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs once on an empty file. Every statement uses IF NOT EXISTS, so running it against a
      // partly built file skips tables that already exist instead of failing.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // regions is the parent of towns, region_borders, islands, river_regions and
        // common_questions_data, so deleting a region can remove rows in several other tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `regions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `population` INTEGER NOT NULL, `area` INTEGER NOT NULL, `coast` INTEGER NOT NULL, `border` INTEGER NOT NULL, `map` TEXT NOT NULL, `flag` TEXT NOT NULL, `coat` TEXT NOT NULL, `motto` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `level` INTEGER NOT NULL, `photo` TEXT, `category` INTEGER NOT NULL, `hint` INTEGER NOT NULL)");
        // ON DELETE CASCADE means deleting a region also deletes its towns, but only while foreign
        // keys are switched on, which onOpen does for every connection.
        db.execSQL("CREATE TABLE IF NOT EXISTS `towns` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `town` TEXT NOT NULL, `id_region` INTEGER NOT NULL, `capital` INTEGER NOT NULL, `population` INTEGER, `area` REAL, `photo` TEXT, `rank` INTEGER NOT NULL, FOREIGN KEY(`id_region`) REFERENCES `regions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing the child column lets SQLite find the towns of a region without a full scan
        // when a cascade or a lookup by region runs.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_towns_id_region` ON `towns` (`id_region`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `fixed_questions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photo` TEXT NOT NULL, `level` INTEGER NOT NULL, `uses` INTEGER NOT NULL)");
        // The composite key makes each ordered pair unique, so (1, 2) and (2, 1) are two separate
        // rows, and inserting (1, 2) twice violates the key. Both columns cascade, so deleting
        // either region removes the pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS `region_borders` (`id_region_from` INTEGER NOT NULL, `id_region_to` INTEGER NOT NULL, PRIMARY KEY(`id_region_from`, `id_region_to`), FOREIGN KEY(`id_region_from`) REFERENCES `regions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id_region_to`) REFERENCES `regions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_region_borders_id_region_from` ON `region_borders` (`id_region_from`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_region_borders_id_region_to` ON `region_borders` (`id_region_to`)");
        // id_region may be NULL here, unlike towns. SQLite does not check a NULL foreign key, so
        // an island with no region is allowed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `islands` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_region` INTEGER, `population` INTEGER NOT NULL, `area` REAL NOT NULL, `level` INTEGER NOT NULL, `photo` TEXT, FOREIGN KEY(`id_region`) REFERENCES `regions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_islands_id_region` ON `islands` (`id_region`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `mountain_range` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photo` TEXT)");
        // Only id_mountain_range is a foreign key. The region column is a plain integer with no
        // constraint, so deleting a region leaves mountains untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mountains` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_mountain_range` INTEGER NOT NULL, `region` INTEGER NOT NULL, `height` INTEGER NOT NULL, `photo` TEXT, `level` INTEGER NOT NULL, FOREIGN KEY(`id_mountain_range`) REFERENCES `mountain_range`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mountains_id_mountain_range` ON `mountains` (`id_mountain_range`)");
        // tributary points back into rivers and may be NULL. Deleting a river cascades to the rows
        // whose tributary refers to it, and those deletes can cascade further along the chain.
        db.execSQL("CREATE TABLE IF NOT EXISTS `rivers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tributary` INTEGER, `length` INTEGER NOT NULL, `level` INTEGER NOT NULL, FOREIGN KEY(`tributary`) REFERENCES `rivers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_rivers_tributary` ON `rivers` (`tributary`)");
        // Join table linking rivers and regions many to many. The pair (id_river, id_region) is
        // unique, and deleting either parent removes the link.
        db.execSQL("CREATE TABLE IF NOT EXISTS `river_regions` (`id_river` INTEGER NOT NULL, `id_region` INTEGER NOT NULL, PRIMARY KEY(`id_river`, `id_region`), FOREIGN KEY(`id_region`) REFERENCES `regions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id_river`) REFERENCES `rivers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_river_regions_id_region` ON `river_regions` (`id_region`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_river_regions_id_river` ON `river_regions` (`id_river`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `common_questions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question` TEXT NOT NULL)");
        // The region key here uses NO ACTION, so a region that still has rows in this table cannot
        // be deleted while foreign keys are on. id_question has no constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `common_questions_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_question` INTEGER NOT NULL, `id_region` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`id_region`) REFERENCES `regions`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_common_questions_data_id_region` ON `common_questions_data` (`id_region`)");
        // date may be NULL. The other counters are required integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stats` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER, `answers` INTEGER NOT NULL, `questions` INTEGER NOT NULL, `total` INTEGER NOT NULL, `level` INTEGER NOT NULL, `completed` INTEGER NOT NULL)");
        // parameters is keyed by a required text id with no autoincrement, so inserting a second
        // row with the same id violates the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `parameters` (`id` TEXT NOT NULL, `date` INTEGER, PRIMARY KEY(`id`))");
        // translations references translations_type, which is created on a later line. SQLite
        // resolves parent tables only when rows change, so the order of CREATE statements does not
        // matter. The three-column key allows one text per id, local id and language.
        db.execSQL("CREATE TABLE IF NOT EXISTS `translations` (`id` INTEGER NOT NULL, `id_local` INTEGER NOT NULL, `language` TEXT NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`id`, `id_local`, `language`), FOREIGN KEY(`id`) REFERENCES `translations_type`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_translations_id` ON `translations` (`id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `translations_type` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity hash. RoomOpenHelper reads it on later opens
        // to tell whether the file was built for this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under the fixed id even if this runs on a file
        // that already has one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14c27408329078f115d1cb7a33b8e323')");
      }

      // Used when Room rebuilds the database destructively. It drops the sixteen tables, then
      // tells each registered callback that the data is gone.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `regions`");
        db.execSQL("DROP TABLE IF EXISTS `questions`");
        db.execSQL("DROP TABLE IF EXISTS `towns`");
        db.execSQL("DROP TABLE IF EXISTS `fixed_questions`");
        db.execSQL("DROP TABLE IF EXISTS `region_borders`");
        db.execSQL("DROP TABLE IF EXISTS `islands`");
        db.execSQL("DROP TABLE IF EXISTS `mountain_range`");
        db.execSQL("DROP TABLE IF EXISTS `mountains`");
        db.execSQL("DROP TABLE IF EXISTS `rivers`");
        db.execSQL("DROP TABLE IF EXISTS `river_regions`");
        db.execSQL("DROP TABLE IF EXISTS `common_questions`");
        db.execSQL("DROP TABLE IF EXISTS `common_questions_data`");
        db.execSQL("DROP TABLE IF EXISTS `stats`");
        db.execSQL("DROP TABLE IF EXISTS `parameters`");
        db.execSQL("DROP TABLE IF EXISTS `translations`");
        db.execSQL("DROP TABLE IF EXISTS `translations_type`");
        // mCallbacks is null when the builder registered no callbacks. The index loop reads the
        // size once and calls the callbacks in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after the tables are first created and only forwards the event to the registered
      // callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, including after a create or a migration.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the connection before anything else, so the invalidation tracker and the
        // callbacks below already see it as this database's connection.
        mDatabase = db;
        // SQLite starts each connection with foreign-key enforcement off. Without this line none
        // of the CASCADE clauses above would fire, and orphaned towns, islands or links could
        // remain.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection before the callbacks run, so the database is
        // fully prepared when they receive it.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Called before migrations run. It removes full-text-search sync triggers, and
      // createAllTables creates none.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs to happen after a migration for this schema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks each table on disk against the shape declared in this file, table by table and in
      // the same order as createAllTables. It stops at the first difference and returns a failed
      // result whose message holds the expected and the found description. RoomOpenHelper turns
      // that message into an exception.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The map capacity equals the column count. In each Column, the boolean is the NOT NULL
        // flag and the number is the position in the primary key, with 0 meaning the column is not
        // part of it. So id here is key column 1.
        final HashMap<String, TableInfo.Column> _columnsRegions = new HashMap<String, TableInfo.Column>(9);
        _columnsRegions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegions.put("population", new TableInfo.Column("population", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegions.put("area", new TableInfo.Column("area", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegions.put("coast", new TableInfo.Column("coast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegions.put("border", new TableInfo.Column("border", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegions.put("map", new TableInfo.Column("map", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegions.put("flag", new TableInfo.Column("flag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegions.put("coat", new TableInfo.Column("coat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // motto is the only nullable column of regions, matching the missing NOT NULL in its
        // CREATE statement.
        _columnsRegions.put("motto", new TableInfo.Column("motto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // regions has no foreign keys and no indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegions = new TableInfo("regions", _columnsRegions, _foreignKeysRegions, _indicesRegions);
        final TableInfo _existingRegions = TableInfo.read(db, "regions");
        // Any difference in name, columns, foreign keys or indices makes equals fail, and the
        // method returns at once without checking the tables after this one.
        if (!_infoRegions.equals(_existingRegions)) {
          return new RoomOpenHelper.ValidationResult(false, "regions(com.tormerex.geocanada.data.entities.Region).\n"
                  + " Expected:\n" + _infoRegions + "\n"
                  + " Found:\n" + _existingRegions);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestions = new HashMap<String, TableInfo.Column>(5);
        _columnsQuestions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("hint", new TableInfo.Column("hint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestions = new TableInfo("questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
        final TableInfo _existingQuestions = TableInfo.read(db, "questions");
        if (!_infoQuestions.equals(_existingQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "questions(com.tormerex.geocanada.data.entities.Question).\n"
                  + " Expected:\n" + _infoQuestions + "\n"
                  + " Found:\n" + _existingQuestions);
        }
        final HashMap<String, TableInfo.Column> _columnsTowns = new HashMap<String, TableInfo.Column>(8);
        _columnsTowns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTowns.put("town", new TableInfo.Column("town", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTowns.put("id_region", new TableInfo.Column("id_region", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTowns.put("capital", new TableInfo.Column("capital", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTowns.put("population", new TableInfo.Column("population", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTowns.put("area", new TableInfo.Column("area", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTowns.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTowns.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTowns = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the parent table, the delete action, the update action, the
        // child columns and the parent columns. So this reads as towns.id_region to regions.id
        // with ON DELETE CASCADE and ON UPDATE NO ACTION, as in the DDL.
        _foreignKeysTowns.add(new TableInfo.ForeignKey("regions", "CASCADE", "NO ACTION", Arrays.asList("id_region"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTowns = new HashSet<TableInfo.Index>(1);
        // Index arguments are the name, the unique flag, the columns and their sort orders. This
        // describes a non-unique ascending index on id_region.
        _indicesTowns.add(new TableInfo.Index("index_towns_id_region", false, Arrays.asList("id_region"), Arrays.asList("ASC")));
        final TableInfo _infoTowns = new TableInfo("towns", _columnsTowns, _foreignKeysTowns, _indicesTowns);
        final TableInfo _existingTowns = TableInfo.read(db, "towns");
        if (!_infoTowns.equals(_existingTowns)) {
          return new RoomOpenHelper.ValidationResult(false, "towns(com.tormerex.geocanada.data.entities.Town).\n"
                  + " Expected:\n" + _infoTowns + "\n"
                  + " Found:\n" + _existingTowns);
        }
        final HashMap<String, TableInfo.Column> _columnsFixedQuestions = new HashMap<String, TableInfo.Column>(4);
        _columnsFixedQuestions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedQuestions.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedQuestions.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedQuestions.put("uses", new TableInfo.Column("uses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFixedQuestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFixedQuestions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFixedQuestions = new TableInfo("fixed_questions", _columnsFixedQuestions, _foreignKeysFixedQuestions, _indicesFixedQuestions);
        final TableInfo _existingFixedQuestions = TableInfo.read(db, "fixed_questions");
        if (!_infoFixedQuestions.equals(_existingFixedQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "fixed_questions(com.tormerex.geocanada.data.entities.FixedQuestion).\n"
                  + " Expected:\n" + _infoFixedQuestions + "\n"
                  + " Found:\n" + _existingFixedQuestions);
        }
        final HashMap<String, TableInfo.Column> _columnsRegionBorders = new HashMap<String, TableInfo.Column>(2);
        // Composite key positions 1 and 2 follow the column order in PRIMARY KEY(id_region_from,
        // id_region_to). Swapping them would no longer match the table on disk.
        _columnsRegionBorders.put("id_region_from", new TableInfo.Column("id_region_from", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionBorders.put("id_region_to", new TableInfo.Column("id_region_to", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegionBorders = new HashSet<TableInfo.ForeignKey>(2);
        // Two foreign keys to the same parent table are kept apart by their child column lists, so
        // the set holds both.
        _foreignKeysRegionBorders.add(new TableInfo.ForeignKey("regions", "CASCADE", "NO ACTION", Arrays.asList("id_region_from"), Arrays.asList("id")));
        _foreignKeysRegionBorders.add(new TableInfo.ForeignKey("regions", "CASCADE", "NO ACTION", Arrays.asList("id_region_to"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRegionBorders = new HashSet<TableInfo.Index>(2);
        _indicesRegionBorders.add(new TableInfo.Index("index_region_borders_id_region_from", false, Arrays.asList("id_region_from"), Arrays.asList("ASC")));
        _indicesRegionBorders.add(new TableInfo.Index("index_region_borders_id_region_to", false, Arrays.asList("id_region_to"), Arrays.asList("ASC")));
        final TableInfo _infoRegionBorders = new TableInfo("region_borders", _columnsRegionBorders, _foreignKeysRegionBorders, _indicesRegionBorders);
        final TableInfo _existingRegionBorders = TableInfo.read(db, "region_borders");
        if (!_infoRegionBorders.equals(_existingRegionBorders)) {
          return new RoomOpenHelper.ValidationResult(false, "region_borders(com.tormerex.geocanada.data.entities.RegionBorder).\n"
                  + " Expected:\n" + _infoRegionBorders + "\n"
                  + " Found:\n" + _existingRegionBorders);
        }
        final HashMap<String, TableInfo.Column> _columnsIslands = new HashMap<String, TableInfo.Column>(6);
        _columnsIslands.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false because an island's region is optional in the DDL.
        _columnsIslands.put("id_region", new TableInfo.Column("id_region", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIslands.put("population", new TableInfo.Column("population", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIslands.put("area", new TableInfo.Column("area", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIslands.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIslands.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIslands = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysIslands.add(new TableInfo.ForeignKey("regions", "CASCADE", "NO ACTION", Arrays.asList("id_region"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesIslands = new HashSet<TableInfo.Index>(1);
        _indicesIslands.add(new TableInfo.Index("index_islands_id_region", false, Arrays.asList("id_region"), Arrays.asList("ASC")));
        final TableInfo _infoIslands = new TableInfo("islands", _columnsIslands, _foreignKeysIslands, _indicesIslands);
        final TableInfo _existingIslands = TableInfo.read(db, "islands");
        if (!_infoIslands.equals(_existingIslands)) {
          return new RoomOpenHelper.ValidationResult(false, "islands(com.tormerex.geocanada.data.entities.Island).\n"
                  + " Expected:\n" + _infoIslands + "\n"
                  + " Found:\n" + _existingIslands);
        }
        final HashMap<String, TableInfo.Column> _columnsMountainRange = new HashMap<String, TableInfo.Column>(2);
        _columnsMountainRange.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMountainRange.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMountainRange = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMountainRange = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMountainRange = new TableInfo("mountain_range", _columnsMountainRange, _foreignKeysMountainRange, _indicesMountainRange);
        final TableInfo _existingMountainRange = TableInfo.read(db, "mountain_range");
        if (!_infoMountainRange.equals(_existingMountainRange)) {
          return new RoomOpenHelper.ValidationResult(false, "mountain_range(com.tormerex.geocanada.data.entities.MountainRange).\n"
                  + " Expected:\n" + _infoMountainRange + "\n"
                  + " Found:\n" + _existingMountainRange);
        }
        final HashMap<String, TableInfo.Column> _columnsMountains = new HashMap<String, TableInfo.Column>(6);
        _columnsMountains.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMountains.put("id_mountain_range", new TableInfo.Column("id_mountain_range", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMountains.put("region", new TableInfo.Column("region", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMountains.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMountains.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMountains.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMountains = new HashSet<TableInfo.ForeignKey>(1);
        // mountains has a single foreign key, on the range. The region column has no entry here
        // because it carries no constraint.
        _foreignKeysMountains.add(new TableInfo.ForeignKey("mountain_range", "CASCADE", "NO ACTION", Arrays.asList("id_mountain_range"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMountains = new HashSet<TableInfo.Index>(1);
        _indicesMountains.add(new TableInfo.Index("index_mountains_id_mountain_range", false, Arrays.asList("id_mountain_range"), Arrays.asList("ASC")));
        final TableInfo _infoMountains = new TableInfo("mountains", _columnsMountains, _foreignKeysMountains, _indicesMountains);
        final TableInfo _existingMountains = TableInfo.read(db, "mountains");
        if (!_infoMountains.equals(_existingMountains)) {
          return new RoomOpenHelper.ValidationResult(false, "mountains(com.tormerex.geocanada.data.entities.Mountain).\n"
                  + " Expected:\n" + _infoMountains + "\n"
                  + " Found:\n" + _existingMountains);
        }
        final HashMap<String, TableInfo.Column> _columnsRivers = new HashMap<String, TableInfo.Column>(4);
        _columnsRivers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRivers.put("tributary", new TableInfo.Column("tributary", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRivers.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRivers.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRivers = new HashSet<TableInfo.ForeignKey>(1);
        // The parent table is rivers itself, matching the self-reference on tributary.
        _foreignKeysRivers.add(new TableInfo.ForeignKey("rivers", "CASCADE", "NO ACTION", Arrays.asList("tributary"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRivers = new HashSet<TableInfo.Index>(1);
        _indicesRivers.add(new TableInfo.Index("index_rivers_tributary", false, Arrays.asList("tributary"), Arrays.asList("ASC")));
        final TableInfo _infoRivers = new TableInfo("rivers", _columnsRivers, _foreignKeysRivers, _indicesRivers);
        final TableInfo _existingRivers = TableInfo.read(db, "rivers");
        if (!_infoRivers.equals(_existingRivers)) {
          return new RoomOpenHelper.ValidationResult(false, "rivers(com.tormerex.geocanada.data.entities.River).\n"
                  + " Expected:\n" + _infoRivers + "\n"
                  + " Found:\n" + _existingRivers);
        }
        final HashMap<String, TableInfo.Column> _columnsRiverRegions = new HashMap<String, TableInfo.Column>(2);
        _columnsRiverRegions.put("id_river", new TableInfo.Column("id_river", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverRegions.put("id_region", new TableInfo.Column("id_region", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRiverRegions = new HashSet<TableInfo.ForeignKey>(2);
        // Both parents of the join table cascade on delete, as in the CREATE statement.
        _foreignKeysRiverRegions.add(new TableInfo.ForeignKey("regions", "CASCADE", "NO ACTION", Arrays.asList("id_region"), Arrays.asList("id")));
        _foreignKeysRiverRegions.add(new TableInfo.ForeignKey("rivers", "CASCADE", "NO ACTION", Arrays.asList("id_river"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRiverRegions = new HashSet<TableInfo.Index>(2);
        _indicesRiverRegions.add(new TableInfo.Index("index_river_regions_id_region", false, Arrays.asList("id_region"), Arrays.asList("ASC")));
        _indicesRiverRegions.add(new TableInfo.Index("index_river_regions_id_river", false, Arrays.asList("id_river"), Arrays.asList("ASC")));
        final TableInfo _infoRiverRegions = new TableInfo("river_regions", _columnsRiverRegions, _foreignKeysRiverRegions, _indicesRiverRegions);
        final TableInfo _existingRiverRegions = TableInfo.read(db, "river_regions");
        if (!_infoRiverRegions.equals(_existingRiverRegions)) {
          return new RoomOpenHelper.ValidationResult(false, "river_regions(com.tormerex.geocanada.data.entities.RiverRegion).\n"
                  + " Expected:\n" + _infoRiverRegions + "\n"
                  + " Found:\n" + _existingRiverRegions);
        }
        final HashMap<String, TableInfo.Column> _columnsCommonQuestions = new HashMap<String, TableInfo.Column>(2);
        _columnsCommonQuestions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonQuestions.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonQuestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonQuestions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonQuestions = new TableInfo("common_questions", _columnsCommonQuestions, _foreignKeysCommonQuestions, _indicesCommonQuestions);
        final TableInfo _existingCommonQuestions = TableInfo.read(db, "common_questions");
        if (!_infoCommonQuestions.equals(_existingCommonQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "common_questions(com.tormerex.geocanada.data.entities.CommonQuestion).\n"
                  + " Expected:\n" + _infoCommonQuestions + "\n"
                  + " Found:\n" + _existingCommonQuestions);
        }
        final HashMap<String, TableInfo.Column> _columnsCommonQuestionsData = new HashMap<String, TableInfo.Column>(4);
        _columnsCommonQuestionsData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonQuestionsData.put("id_question", new TableInfo.Column("id_question", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonQuestionsData.put("id_region", new TableInfo.Column("id_region", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonQuestionsData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonQuestionsData = new HashSet<TableInfo.ForeignKey>(1);
        // NO ACTION for both delete and update matches common_questions_data's DDL. A cascade here
        // would not match the file and would fail validation.
        _foreignKeysCommonQuestionsData.add(new TableInfo.ForeignKey("regions", "NO ACTION", "NO ACTION", Arrays.asList("id_region"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCommonQuestionsData = new HashSet<TableInfo.Index>(1);
        _indicesCommonQuestionsData.add(new TableInfo.Index("index_common_questions_data_id_region", false, Arrays.asList("id_region"), Arrays.asList("ASC")));
        final TableInfo _infoCommonQuestionsData = new TableInfo("common_questions_data", _columnsCommonQuestionsData, _foreignKeysCommonQuestionsData, _indicesCommonQuestionsData);
        final TableInfo _existingCommonQuestionsData = TableInfo.read(db, "common_questions_data");
        if (!_infoCommonQuestionsData.equals(_existingCommonQuestionsData)) {
          return new RoomOpenHelper.ValidationResult(false, "common_questions_data(com.tormerex.geocanada.data.entities.CommonQuestionData).\n"
                  + " Expected:\n" + _infoCommonQuestionsData + "\n"
                  + " Found:\n" + _existingCommonQuestionsData);
        }
        final HashMap<String, TableInfo.Column> _columnsStats = new HashMap<String, TableInfo.Column>(7);
        _columnsStats.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStats.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStats.put("answers", new TableInfo.Column("answers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStats.put("questions", new TableInfo.Column("questions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStats.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStats.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStats.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStats = new TableInfo("stats", _columnsStats, _foreignKeysStats, _indicesStats);
        final TableInfo _existingStats = TableInfo.read(db, "stats");
        if (!_infoStats.equals(_existingStats)) {
          return new RoomOpenHelper.ValidationResult(false, "stats(com.tormerex.geocanada.data.entities.Stat).\n"
                  + " Expected:\n" + _infoStats + "\n"
                  + " Found:\n" + _existingStats);
        }
        final HashMap<String, TableInfo.Column> _columnsParameters = new HashMap<String, TableInfo.Column>(2);
        // The primary key is a TEXT column at position 1, matching the string id of parameters.
        _columnsParameters.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParameters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParameters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParameters = new TableInfo("parameters", _columnsParameters, _foreignKeysParameters, _indicesParameters);
        final TableInfo _existingParameters = TableInfo.read(db, "parameters");
        if (!_infoParameters.equals(_existingParameters)) {
          return new RoomOpenHelper.ValidationResult(false, "parameters(com.tormerex.geocanada.data.entities.Parameter).\n"
                  + " Expected:\n" + _infoParameters + "\n"
                  + " Found:\n" + _existingParameters);
        }
        final HashMap<String, TableInfo.Column> _columnsTranslations = new HashMap<String, TableInfo.Column>(4);
        // Key positions 1, 2 and 3 give the order id, id_local, language from the composite
        // PRIMARY KEY. text sits at position 0 because it is not part of the key.
        _columnsTranslations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("id_local", new TableInfo.Column("id_local", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("language", new TableInfo.Column("language", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslations = new HashSet<TableInfo.ForeignKey>(1);
        // The translations foreign key points at translations_type.id and cascades on delete, so
        // removing a type removes all its texts.
        _foreignKeysTranslations.add(new TableInfo.ForeignKey("translations_type", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTranslations = new HashSet<TableInfo.Index>(1);
        _indicesTranslations.add(new TableInfo.Index("index_translations_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoTranslations = new TableInfo("translations", _columnsTranslations, _foreignKeysTranslations, _indicesTranslations);
        final TableInfo _existingTranslations = TableInfo.read(db, "translations");
        if (!_infoTranslations.equals(_existingTranslations)) {
          return new RoomOpenHelper.ValidationResult(false, "translations(com.tormerex.geocanada.data.entities.Translation).\n"
                  + " Expected:\n" + _infoTranslations + "\n"
                  + " Found:\n" + _existingTranslations);
        }
        final HashMap<String, TableInfo.Column> _columnsTranslationsType = new HashMap<String, TableInfo.Column>(2);
        _columnsTranslationsType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslationsType.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslationsType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslationsType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslationsType = new TableInfo("translations_type", _columnsTranslationsType, _foreignKeysTranslationsType, _indicesTranslationsType);
        final TableInfo _existingTranslationsType = TableInfo.read(db, "translations_type");
        if (!_infoTranslationsType.equals(_existingTranslationsType)) {
          return new RoomOpenHelper.ValidationResult(false, "translations_type(com.tormerex.geocanada.data.entities.TranslationType).\n"
                  + " Expected:\n" + _infoTranslationsType + "\n"
                  + " Found:\n" + _existingTranslationsType);
        }
        // Reached only when all sixteen tables matched. null is passed because there is no failure
        // message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "14c27408329078f115d1cb7a33b8e323", "b4e0112b4a449ee42a062949286120a8");
    // config.name becomes the file name. The builder then sets RoomOpenHelper as the callback, so
    // SQLite's create, upgrade and open events go through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper factory from the configuration decides which concrete helper is used. The
    // returned helper becomes this database's open helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose changes observers can watch. A table missing from this list would not
   * trigger any observer when its rows change.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema has no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The sixteen names match the tables created in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "regions","questions","towns","fixed_questions","region_borders","islands","mountain_range","mountains","rivers","river_regions","common_questions","common_questions_data","stats","parameters","translations","translations_type");
  }

  /**
   * Deletes every row of every table in one transaction, then tries to return the freed space to
   * the file system.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries are allowed, because the
    // deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign-key checks are postponed to commit. Deletes run parents first, and
      // common_questions_data's NO ACTION key would otherwise reject DELETE FROM regions while its
      // rows still exist. By commit that table is also empty, so the check passes.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `regions`");
      _db.execSQL("DELETE FROM `questions`");
      _db.execSQL("DELETE FROM `towns`");
      _db.execSQL("DELETE FROM `fixed_questions`");
      _db.execSQL("DELETE FROM `region_borders`");
      _db.execSQL("DELETE FROM `islands`");
      _db.execSQL("DELETE FROM `mountain_range`");
      _db.execSQL("DELETE FROM `mountains`");
      _db.execSQL("DELETE FROM `rivers`");
      _db.execSQL("DELETE FROM `river_regions`");
      _db.execSQL("DELETE FROM `common_questions`");
      _db.execSQL("DELETE FROM `common_questions_data`");
      _db.execSQL("DELETE FROM `stats`");
      _db.execSQL("DELETE FROM `parameters`");
      _db.execSQL("DELETE FROM `translations`");
      _db.execSQL("DELETE FROM `translations_type`");
      // Marks the transaction for commit. If a DELETE throws, this line is skipped and
      // endTransaction rolls every table back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in finally, so it is always closed even when a delete fails.
      super.endTransaction();
      // A full WAL checkpoint copies pending pages into the main file so the VACUUM that follows
      // can shrink it. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller wrapped clearAllTables in an
      // outer transaction, that transaction is still open here, so VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares. Room uses this
   * map to check that the converter instances it was given cover every DAO. Only the ten DAO types
   * with getters in this class appear.
   */
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(QuestionDao.class, QuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RegionDao.class, RegionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TownDao.class, TownDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FixedQuestionDao.class, FixedQuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IslandDao.class, IslandDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RiverDao.class, RiverDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MountainDao.class, MountainDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommonQuestionDao.class, CommonQuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParameterDao.class, ParameterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatDao.class, StatDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are needed, so the set is empty.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns an empty list because the schema is at version 1 and has no automatic migrations.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList gives a fixed-size list, so callers cannot add migrations to it.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation. The first read skips the lock once the DAO exists. The second
   * check inside the lock stops two threads from both building one. For example, if threads A and
   * B both see null, A takes the lock and builds the DAO. B then enters, finds it set and returns
   * A's object.
   */
  @Override
  public QuestionDao questionsDao() {
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }

  /**
   * Same locking pattern as questionsDao. RegionDao_Impl receives this database instance.
   */
  @Override
  public RegionDao regionsDao() {
    if (_regionDao != null) {
      return _regionDao;
    } else {
      synchronized(this) {
        if(_regionDao == null) {
          _regionDao = new RegionDao_Impl(this);
        }
        return _regionDao;
      }
    }
  }

  /**
   * Same lazy, lock-guarded creation for the town DAO, built once per database instance.
   */
  @Override
  public TownDao townsDao() {
    if (_townDao != null) {
      return _townDao;
    } else {
      synchronized(this) {
        if(_townDao == null) {
          _townDao = new TownDao_Impl(this);
        }
        return _townDao;
      }
    }
  }

  /**
   * Builds FixedQuestionDao_Impl on first use under the same monitor as the other getters.
   */
  @Override
  public FixedQuestionDao fixedQuestionsDao() {
    if (_fixedQuestionDao != null) {
      return _fixedQuestionDao;
    } else {
      synchronized(this) {
        if(_fixedQuestionDao == null) {
          _fixedQuestionDao = new FixedQuestionDao_Impl(this);
        }
        return _fixedQuestionDao;
      }
    }
  }

  /**
   * Lazy creation of the island DAO. Later calls return the cached object without locking.
   */
  @Override
  public IslandDao islandDao() {
    if (_islandDao != null) {
      return _islandDao;
    } else {
      synchronized(this) {
        if(_islandDao == null) {
          _islandDao = new IslandDao_Impl(this);
        }
        return _islandDao;
      }
    }
  }

  /**
   * The river DAO is created once under the lock and then returned from the volatile field.
   */
  @Override
  public RiverDao riverDao() {
    if (_riverDao != null) {
      return _riverDao;
    } else {
      synchronized(this) {
        if(_riverDao == null) {
          _riverDao = new RiverDao_Impl(this);
        }
        return _riverDao;
      }
    }
  }

  /**
   * Same pattern for the mountain DAO. The synchronized block uses this instance as its lock,
   * shared by all ten getters.
   */
  @Override
  public MountainDao mountainDao() {
    if (_mountainDao != null) {
      return _mountainDao;
    } else {
      synchronized(this) {
        if(_mountainDao == null) {
          _mountainDao = new MountainDao_Impl(this);
        }
        return _mountainDao;
      }
    }
  }

  /**
   * Creates the common-question DAO on first request and caches it for every later caller.
   */
  @Override
  public CommonQuestionDao commonQuestionDao() {
    if (_commonQuestionDao != null) {
      return _commonQuestionDao;
    } else {
      synchronized(this) {
        if(_commonQuestionDao == null) {
          _commonQuestionDao = new CommonQuestionDao_Impl(this);
        }
        return _commonQuestionDao;
      }
    }
  }

  /**
   * Lazy, lock-guarded creation of the parameter DAO around this database.
   */
  @Override
  public ParameterDao parameterDao() {
    if (_parameterDao != null) {
      return _parameterDao;
    } else {
      synchronized(this) {
        if(_parameterDao == null) {
          _parameterDao = new ParameterDao_Impl(this);
        }
        return _parameterDao;
      }
    }
  }

  /**
   * Last of the ten getters. The stat DAO follows the same double-checked creation and caching.
   */
  @Override
  public StatDao statDao() {
    if (_statDao != null) {
      return _statDao;
    } else {
      synchronized(this) {
        if(_statDao == null) {
          _statDao = new StatDao_Impl(this);
        }
        return _statDao;
      }
    }
  }
}
