/*
 * Runs one quiz round. It loads the question types for a level and its categories, picks one by
 * id, then builds a statement, its correct answer and its wrong answers by branching on that id to
 * the injected repositories. Each step posts to its own LiveData, and later steps read the values
 * that earlier steps posted. So callers must run getQuestions, getQuestion, createStatement,
 * createCorrectAnswer and createIncorrectAnswers in that order, waiting for each result before
 * starting the next. Repository work runs on the IO dispatcher through executeAction. Id
 * FIXED_QUESTION_ID follows a separate path through fixedQuestion, while hints and stats are side
 * tasks.
 */
package com.tormerex.geocanada.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormerex.geocanada.data.entities.QuestionModel
import com.tormerex.geocanada.data.entities.QuestionTest
import com.tormerex.geocanada.data.entities.Stat
import com.tormerex.geocanada.data.repository.CommonQuestionRepository
import com.tormerex.geocanada.data.repository.FixedQuestionRepository
import com.tormerex.geocanada.data.repository.IslandRepository
import com.tormerex.geocanada.data.repository.MountainRepository
import com.tormerex.geocanada.data.repository.QuestionRepository
import com.tormerex.geocanada.data.repository.RegionRepository
import com.tormerex.geocanada.data.repository.RiverRepository
import com.tormerex.geocanada.data.repository.StatRepository
import com.tormerex.geocanada.data.repository.TownRepository
import com.tormerex.geocanada.utils.Utilities
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Gets all nine repositories through constructor injection. Each private MutableLiveData below is
 * exposed only as a read-only LiveData getter, so views observe the values and only this class
 * writes them.
 */
class ShowQuestionViewModel @Inject constructor(
    private val regionRepository: RegionRepository,
    private val townRepository: TownRepository,
    private val islandRepository: IslandRepository,
    private val mountainRepository: MountainRepository,
    private val questionRepository: QuestionRepository,
    private val riverRepository: RiverRepository,
    private val commonQuestionRepository: CommonQuestionRepository,
    private val fixedQuestionRepository: FixedQuestionRepository,
    private val statRepository: StatRepository,
) : ViewModel() {
    /**
     * The item the question is about. Its id becomes statementId in createCorrectAnswer and
     * createIncorrectAnswers, and createCorrectAnswer does nothing while this is null.
     */
    private val _statement = MutableLiveData<QuestionModel?>()
    val statement: LiveData<QuestionModel?>
        get() = _statement

    /**
     * For some ids this is the statement object itself. Its id is correctAnswerId in
     * createIncorrectAnswers, and setupHint reads its photo.
     */
    private val _correctAnswer = MutableLiveData<QuestionModel?>()
    val correctAnswer: LiveData<QuestionModel?>
        get() = _correctAnswer

    /**
     * Null when the question id has no branch in createIncorrectAnswers, or when executeGetAnswers
     * hands back a null easy list.
     */
    private val _incorrectAnswers = MutableLiveData<List<QuestionModel>?>()
    val incorrectAnswers: LiveData<List<QuestionModel>?>
        get() = _incorrectAnswers

    /**
     * Written only by getFixedQuestion, which runs when getQuestion gets FIXED_QUESTION_ID. It
     * holds a QuestionTest rather than a QuestionModel.
     */
    private val _fixedQuestion = MutableLiveData<QuestionTest?>()
    val fixedQuestion: LiveData<QuestionTest?>
        get() = _fixedQuestion

    /**
     * The chosen question type. Its id is the key of the when blocks in the create methods and in
     * hasHint. Each of those dereferences it with !!, so it must be set first.
     */
    private val _question = MutableLiveData<QuestionModel>()
    val question: LiveData<QuestionModel>
        get() = _question

    /**
     * The list that getQuestion searches. It is read through .value, and postValue only applies on
     * the main thread later, so a search started right after getQuestions may still see the old
     * list or null.
     */
    private val _questions = MutableLiveData<List<QuestionModel>>()
    val questions: LiveData<List<QuestionModel>>
        get() = _questions

    /**
     * Set by hasHint to the repository's answer for the current question id.
     */
    private val _hint = MutableLiveData<Boolean>()
    val hint: LiveData<Boolean>
        get() = _hint

    /**
     * Returns right away. The list arrives later on questions, and if the query throws, nothing is
     * posted.
     */
    fun getQuestions(userLevel: Int, categories: List<Int>) {
        executeAction {
            _questions.postValue(
                questionRepository.getQuestionsLevel(userLevel, categories)
            )
        }
    }

    /**
     * Id FIXED_QUESTION_ID goes to the fixed-question path and leaves question untouched. Any
     * other id is searched in the current list, and the first entry with that id is posted. For
     * example, with ids [4, 9, 21] and id 9, the second entry is posted. If the list is null or
     * has no match, nothing is posted.
     */
    fun getQuestion(id: Int, userLevel: Int) {
        if (id == FIXED_QUESTION_ID) {
            getFixedQuestion(userLevel)
        } else {
            _questions.value?.let {
                it.map {
                    if (it.id == id) {
                        _question.postValue(it)
                        // Because map is inline, this return leaves getQuestion itself and not
                        // just the lambda, so later entries are never examined.
                        return
                    }
                }
            }
        }
    }

    /**
     * Async like the others. The result is posted to fixedQuestion, not to question.
     */
    private fun getFixedQuestion(userLevel: Int) {
        executeAction {
            _fixedQuestion.postValue(
                fixedQuestionRepository.getFixedQuestion(userLevel)
            )
        }
    }

    /**
     * Picks the repository call that yields the statement for the current question id. Some ids
     * share a source: 19 and 20 both use a region with towns, and 34 and 36 both use a mountain.
     * In the 48 to 67 range, each even id takes a region carrying a common item with some number,
     * and the next odd id takes the common item with that same number (48/49 use 2, 64/65 use 1).
     * Unlisted ids post a QuestionModel with UNMAPPED_ID and empty strings.
     */
    fun createStatement(userLevel: Int) {
        // Reads question on the caller's thread before the coroutine starts. It only logs and does
        // not guard against null.
        Timber.d("Create statement: ${_question.value}")
        executeAction {
            _statement.postValue(
                when (_question.value!!.id) {
                    4 -> regionRepository.getRegionWithCapital()
                    5 -> townRepository.getTownFlag()
                    6 -> regionRepository.getRegionFlag()
                    8 -> regionRepository.getRegion()
                    9 -> regionRepository.getRegionWithBorders(1)
                    10 -> regionRepository.getRegionWithBorders(3)
                    // Asks for a list of one and takes its first element. A null list throws at
                    // !!, and an empty list throws at [0], both inside executeAction. The same
                    // holds for ids 68 and 69.
                    14 -> regionRepository.getRegionsWithCoast(isCoast = false, number = 1)!![0]
                    // Ids 17 and 18 differ only in the rank bounds passed, 2 to 5 versus 6 to 10.
                    17 -> townRepository.getTownByRank(2, 5)
                    18 -> townRepository.getTownByRank(6, 10)
                    19, 20 -> regionRepository.getRegionWithTowns()
                    21 -> regionRepository.getRegionByAreaDesc()
                    22 -> regionRepository.getRegionByAreaAsc()
                    23 -> regionRepository.getRegionByPopulationDesc()
                    24 -> regionRepository.getRegionByPopulationAsc()
                    25 -> townRepository.getTownByAreaDesc()
                    26 -> townRepository.getTownByAreaAsc()
                    27 -> townRepository.getTownByPopulationDesc()
                    28 -> townRepository.getTownByPopulationAsc()
                    29 -> islandRepository.getIsland(userLevel)
                    30 -> islandRepository.getIslandByAreaDesc()
                    31 -> islandRepository.getIslandByAreaAsc()
                    32 -> islandRepository.getIslandPopulated()
                    33 -> mountainRepository.getMountainByHeightDesc()
                    34, 36 -> mountainRepository.getMountain(userLevel)
                    35 -> mountainRepository.getMountainRange(userLevel)
                    38 -> riverRepository.getRiver(userLevel)
                    39 -> riverRepository.getRiverWithMouth(userLevel)
                    41 -> riverRepository.getRiverLength()
                    42 -> regionRepository.getRegionWithRiver()
                    43 -> riverRepository.getRiverWithRegions(userLevel, 3)
                    44 -> riverRepository.getRiverWithRegions(userLevel, 1)
                    45 -> riverRepository.getRandomTributary()
                    46 -> riverRepository.getRiverWithTributary(userLevel, 1)
                    48 -> regionRepository.getRegionWithCommonData(2)
                    49 -> commonQuestionRepository.getCommonData(2)
                    50 -> regionRepository.getRegionWithCommonData(3)
                    51 -> commonQuestionRepository.getCommonData(3)
                    52 -> regionRepository.getRegionWithCommonData(4)
                    53 -> commonQuestionRepository.getCommonData(4)
                    54 -> regionRepository.getRegionWithCommonData(5)
                    55 -> commonQuestionRepository.getCommonData(5)
                    58 -> regionRepository.getRegionWithCommonData(7)
                    59 -> commonQuestionRepository.getCommonData(7)
                    60 -> regionRepository.getRegionWithCommonData(8)
                    61 -> commonQuestionRepository.getCommonData(8)
                    62 -> regionRepository.getRegionWithCommonData(9)
                    63 -> commonQuestionRepository.getCommonData(9)
                    64 -> regionRepository.getRegionWithCommonData(1)
                    65 -> commonQuestionRepository.getCommonData(1)
                    66 -> regionRepository.getRegionWithCommonData(10)
                    67 -> commonQuestionRepository.getCommonData(10)
                    68 -> regionRepository.getRegionBorderUsa(isUsa = true, number = 1)!![0]
                    69 -> regionRepository.getRegionBorderUsa(isUsa = false, number = 1)!![0]
                    70 -> regionRepository.getRegionCoat()
                    71 -> regionRepository.getRegionMotto()
                    else -> QuestionModel(UNMAPPED_ID, "", "")
                }
            )
        }
    }

    /**
     * The null check reads statement on the caller's thread, so it passes only once the posted
     * statement has been delivered. The answer depends on both statement and question, and
     * questions whose statement is itself the right option post that same object. The
     * isLessQuantity flag changes only the town bounds used by ids 19 and 20.
     */
    fun createCorrectAnswer(userLevel: Int) {
        if (_statement.value != null) {
            executeAction {
                val statementId = statement.value!!.id
                // Levels below 5 count as "less quantity". For example, level 3 gives true and
                // town bounds 2 to 5, while level 7 gives false and bounds 5 to 10.
                val isLessQuantity = userLevel < 5
                _correctAnswer.postValue(
                    when (_question.value!!.id) {
                        4 -> townRepository.getCapital(statementId)
                        9 -> regionRepository.getRegionsBorder(id = statementId, number = 1)!![0]
                        10 -> regionRepository.getRegionsNotBorder(id = statementId, number = 1)!![0]
                        17, 18 -> regionRepository.getRegionOfTown(statementId)
                        // For id 19, the right answer is one town from the statement's region
                        // within the level's bounds. Id 20 uses the same bounds but picks a town
                        // outside that region. In both cases the first element of the returned
                        // list is taken, and an empty list throws inside executeAction.
                        19 -> townRepository.getTownsFromRegion(
                            id = statementId,
                            min = if (isLessQuantity) 2 else 5,
                            max = if (isLessQuantity) 5 else 10,
                            number = 1
                        )[0]
                        20 -> townRepository.getTownsNotRegion(
                            id = statementId,
                            min = if (isLessQuantity) 2 else 5,
                            max = if (isLessQuantity) 5 else 10,
                            number = 1
                        )[0]
                        29 -> regionRepository.getRegionFromIsland(statementId)
                        34 -> mountainRepository.getMountainRangeFromMountain(statementId)
                        35 -> mountainRepository.getMountainFromMountainRange(
                            statementId,
                            userLevel
                        )
                        36 -> regionRepository.getMountainWithRegion(statementId)
                        38 -> riverRepository.getSource(statementId)
                        39 -> riverRepository.getMouth(statementId)
                        42 -> riverRepository.getRiverFromRegion(statementId)
                        43 -> regionRepository.getRegionNotRiver(statementId)
                        // For id 44, the answer's name must hold an integer, because
                        // createIncorrectAnswers parses it with toInt.
                        44 -> riverRepository.getNumberRegions(statementId)
                        45 -> riverRepository.getRiverFromTributary(statementId)
                        46 -> riverRepository.getTributaryFromRiver(
                            id = statementId,
                            number = 1
                        )!![0]
                        48 -> commonQuestionRepository.getCommonDataFromRegion(
                            statementId = statementId,
                            commonId = 2
                        )
                        // For every odd common-data id, the right answer is the region that owns
                        // the statement's common item, whatever the item's number.
                        49, 51, 53, 55, 59, 61, 63, 65, 67 ->
                            regionRepository.getRegionFromCommonData(statementId)
                        50 -> commonQuestionRepository.getCommonDataFromRegion(
                            statementId = statementId,
                            commonId = 3
                        )
                        52 -> commonQuestionRepository.getCommonDataFromRegion(
                            statementId = statementId,
                            commonId = 4
                        )
                        54 -> commonQuestionRepository.getCommonDataFromRegion(
                            statementId = statementId,
                            commonId = 5
                        )
                        58 -> commonQuestionRepository.getCommonDataFromRegion(
                            statementId = statementId,
                            commonId = 7
                        )
                        60 -> commonQuestionRepository.getCommonDataFromRegion(
                            statementId = statementId,
                            commonId = 8
                        )
                        62 -> commonQuestionRepository.getCommonDataFromRegion(
                            statementId = statementId,
                            commonId = 9
                        )
                        64 -> commonQuestionRepository.getCommonDataFromRegion(
                            statementId = statementId,
                            commonId = 1
                        )
                        66 -> commonQuestionRepository.getCommonDataFromRegion(
                            statementId = statementId,
                            commonId = 10
                        )
                        71 -> regionRepository.getRegionById(statementId)
                        // For these ids, the statement is itself the right option, so the same
                        // object is posted again, and only createIncorrectAnswers adds the other
                        // choices.
                        14, 21, 22, 23, 24, 25, 26, 27, 28, 30, 31, 32, 33, 41, 68, 69 -> statement.value
                        5, 6, 8, 70 -> statement.value
                        else -> throw NotImplementedError()
                    }
                )
            }
        }
    }

    /**
     * Reads statement, correctAnswer and question with !! inside the coroutine, so all three must
     * already be delivered. Otherwise a NullPointerException is caught and logged, and nothing is
     * posted. Branches either return a repository list directly or mix an easy and a hard list by
     * level through executeGetAnswers. Arguments are evaluated before the call, so both lists are
     * always queried even when only one is used. Unlisted ids post null.
     */
    fun createIncorrectAnswers(userLevel: Int) {
        executeAction {
            val statementId = _statement.value!!.id
            val correctAnswerId = _correctAnswer.value!!.id
            val isLessQuantity = userLevel < 5
            _incorrectAnswers.postValue(
                when (_question.value!!.id) {
                    // Id 4 first uses the other towns tied to the statement and its capital. If
                    // these are not exactly three, it pads with further towns from the capital,
                    // asking for 8 of them below level 5 and 4 from level 5 up.
                    4 -> executeGetAnswersTwoPhases(
                        townRepository.getTownNotCapital(id = statementId, idCapital = correctAnswerId),
                        townRepository.getTownNotCapitalOthers(
                            id = correctAnswerId,
                            number = if (isLessQuantity) 8 else 4
                        )
                    )
                    5 -> townRepository.getTownNotTown(id = statementId, number = 3)
                    // At low levels the wrong options come from getRegionNotRegion as returned.
                    // From level 5 up, three bordering regions are used, padded with the low-level
                    // list when there are not exactly three.
                    6, 8, 70, 71 -> executeGetAnswers(
                        lessQuantity = isLessQuantity,
                        block1 = regionRepository.getRegionNotRegion(statementId),
                        block2 = regionRepository.getRegionsBorder(id = statementId, number = 3)

                    )
                    // Ids 9 and 10 mirror each other. Id 9's right answer is a bordering region,
                    // so its wrong ones are non-bordering, and id 10 is the reverse.
                    9 -> regionRepository.getRegionsNotBorder(id = statementId, number = 3)
                    10 -> regionRepository.getRegionsBorder(id = statementId, number = 3)
                    14 -> regionRepository.getRegionsWithCoast(isCoast = true, number = 3)
                    // Ids 17 and 18 key on correctAnswerId, the town's region, rather than on the
                    // town in the statement.
                    17, 18 -> executeGetAnswers(
                        lessQuantity = isLessQuantity,
                        block1 = regionRepository.getRegionNotRegion(correctAnswerId),
                        block2 = regionRepository.getRegionsBorder(
                            id = correctAnswerId,
                            number = 3)
                    )
                    // The bounds here are fixed per list, 2 to 5 for the easy list and 6 to 10 for
                    // the hard one. isLessQuantity only chooses between the lists. Id 20 below has
                    // the same shape but draws towns from the statement's region.
                    19 -> executeGetAnswers(
                        lessQuantity = isLessQuantity,
                        block1 = townRepository.getTownsNotRegion(
                            id = statementId,
                            min = 2,
                            max = 5,
                            number = 3
                        ),
                        block2 = townRepository.getTownsNotRegion(
                            id = statementId,
                            min = 6,
                            max = 10,
                            number = 3
                        )
                    )
                    20 -> executeGetAnswers(
                        lessQuantity = isLessQuantity,
                        block1 = townRepository.getTownsFromRegion(
                            id = statementId,
                            min = 2,
                            max = 5,
                            number = 3
                        ),
                        block2 = townRepository.getTownsFromRegion(
                            id = statementId,
                            min = 6,
                            max = 10,
                            number = 3
                        )
                    )
                    // Ids 21 to 28, 30, 31 and 33 follow one pattern: the level chooses between an
                    // easy and a hard comparison list against the statement.
                    21 -> executeGetAnswers(
                        lessQuantity = isLessQuantity,
                        block1 = regionRepository.getRegionsLessAreaEasy(statementId),
                        block2 = regionRepository.getRegionsLessAreaHard(statementId)
                    )
                    22 -> executeGetAnswers(
                        lessQuantity = isLessQuantity,
                        block1 = regionRepository.getRegionsMoreAreaEasy(statementId),
                        block2 = regionRepository.getRegionsMoreAreaHard(statementId)
                    )
                    23 -> executeGetAnswers(
                        lessQuantity = isLessQuantity,
                        block1 = regionRepository.getRegionsLessPopulationEasy(statementId),
                        block2 = regionRepository.getRegionsLessPopulationHard(statementId)
                    )
                    24 -> executeGetAnswers(
                        lessQuantity = isLessQuantity,
                        block1 = regionRepository.getRegionsMorePopulationEasy(statementId),
                        block2 = regionRepository.getRegionsMorePopulationHard(statementId)
                    )
                    25 -> executeGetAnswers(
                        lessQuantity = isLessQuantity,
                        block1 = townRepository.getTownsLessAreaEasy(statementId),
                        block2 = townRepository.getTownsLessAreaHard(statementId)
                    )
                    26 -> executeGetAnswers(
                        lessQuantity = isLessQuantity,
                        block1 = townRepository.getTownsMoreAreaEasy(statementId),
                        block2 = townRepository.getTownsMoreAreaHard(statementId)
                    )
                    27 -> executeGetAnswers(
                        lessQuantity = isLessQuantity,
                        block1 = townRepository.getTownsLessPopulationEasy(statementId),
                        block2 = townRepository.getTownsLessPopulationHard(statementId)
                    )
                    28 -> executeGetAnswers(
                        lessQuantity = isLessQuantity,
                        block1 = townRepository.getTownsMorePopulationEasy(statementId),
                        block2 = townRepository.getTownsMorePopulationHard(statementId)
                    )
                    29 -> regionRepository.getRegionNotRegion(id = correctAnswerId)
                    30 -> executeGetAnswers(
                        lessQuantity = isLessQuantity,
                        block1 = islandRepository.getIslandsLessAreaEasy(statementId),
                        block2 = islandRepository.getIslandsLessAreaHard(statementId)
                    )
                    31 -> executeGetAnswers(
                        lessQuantity = isLessQuantity,
                        block1 = islandRepository.getIslandsMoreAreaEasy(statementId),
                        block2 = islandRepository.getIslandsMoreAreaHard(statementId)
                    )
                    32 -> islandRepository.getIslandNoPopulated()
                    33 -> executeGetAnswers(
                        lessQuantity = isLessQuantity,
                        block1 = mountainRepository.getMountainsLessHeightEasy(statementId),
                        block2 = mountainRepository.getMountainsLessHeightHard(statementId)
                    )
                    // Ids 34 and 36 key their wrong options on the right answer. Id 35 keys them
                    // on the statement and the user's level.
                    34 -> mountainRepository.getMountainRangeNotMountainRange(correctAnswerId)
                    35 -> mountainRepository.getMountainNotMountainRange(
                        id = statementId,
                        userLevel = userLevel
                    )
                    36 -> regionRepository.getRegionMountains(correctAnswerId)
                    38 -> riverRepository.getSourceNotSource(statementId)
                    39 -> riverRepository.getMouthNotMouth(statementId)
                    41 -> riverRepository.getRiverLengthOthers(statementId)
                    42 -> riverRepository.getRiverNotRegion(statementId)
                    43 -> regionRepository.getRegionsFromRiver(statementId)
                    // Parses the right answer's name as the number to vary. A name such as "3"
                    // gives getThreeNumbers(3), while a non-numeric name throws
                    // NumberFormatException, which executeAction logs.
                    44 -> Utilities.getThreeNumbers(_correctAnswer.value!!.name.toInt())
                    45 -> riverRepository.getOtherRivers(correctAnswerId)
                    46 -> riverRepository.getTributaryNotRiver(
                        statementId,
                        3,
                        userLevel
                    )
                    // Each even common-data id gets that item's values from other regions. The
                    // following odd id gets regions sharing the right answer's item, with the same
                    // commonId used throughout the pair.
                    48 -> commonQuestionRepository.getCommonDataFromAnotherRegion(
                        commonId = 2,
                        regionId = statementId
                    )
                    49 -> regionRepository.getRegionWithSameCommonData(
                        commonId = 2,
                        data = correctAnswerId
                    )
                    50 -> commonQuestionRepository.getCommonDataFromAnotherRegion(
                        commonId = 3,
                        regionId = statementId
                    )
                    51 -> regionRepository.getRegionWithSameCommonData(
                        commonId = 3,
                        data = correctAnswerId
                    )
                    52 -> commonQuestionRepository.getCommonDataFromAnotherRegion(
                        commonId = 4,
                        regionId = statementId
                    )
                    53 -> regionRepository.getRegionWithSameCommonData(
                        commonId = 4,
                        data = correctAnswerId
                    )
                    54 -> commonQuestionRepository.getCommonDataFromAnotherRegion(
                        commonId = 5,
                        regionId = statementId
                    )
                    55 -> regionRepository.getRegionWithSameCommonData(
                        commonId = 5,
                        data = correctAnswerId
                    )
                    58 -> commonQuestionRepository.getCommonDataFromAnotherRegion(
                        commonId = 7,
                        regionId = statementId
                    )
                    59 -> regionRepository.getRegionWithSameCommonData(
                        commonId = 7,
                        data = correctAnswerId
                    )
                    60 -> commonQuestionRepository.getCommonDataFromAnotherRegion(
                        commonId = 8,
                        regionId = statementId
                    )
                    61 -> regionRepository.getRegionWithSameCommonData(
                        commonId = 8,
                        data = correctAnswerId
                    )
                    62 -> commonQuestionRepository.getCommonDataFromAnotherRegion(
                        commonId = 9,
                        regionId = statementId
                    )
                    63 -> regionRepository.getRegionWithSameCommonData(
                        commonId = 9,
                        data = correctAnswerId
                    )
                    64 -> commonQuestionRepository.getCommonDataFromAnotherRegion(
                        commonId = 1,
                        regionId = statementId
                    )
                    65 -> regionRepository.getRegionWithSameCommonData(
                        commonId = 1,
                        data = correctAnswerId
                    )
                    66 -> commonQuestionRepository.getCommonDataFromAnotherRegion(
                        commonId = 10,
                        regionId = statementId
                    )
                    67 -> regionRepository.getRegionWithSameCommonData(
                        commonId = 10,
                        data = correctAnswerId
                    )
                    // The flag passed here is the opposite of the one createStatement used for the
                    // same id: 68 built its statement with isUsa = true but passes false here, and
                    // 69 does the reverse.
                    68 -> regionRepository.getRegionBorderUsaNotRegion(correctAnswerId, false)
                    69 -> regionRepository.getRegionBorderUsaNotRegion(correctAnswerId, true)
                    else -> null
                }

            )
        }
    }

    /**
     * Runs synchronously on the caller's thread, outside executeAction. It throws
     * NullPointerException if correctAnswer has not been delivered yet, and may return null when
     * the answer has no photo.
     */
    fun setupHint(): String? {
        return _correctAnswer.value!!.photo
    }

    /**
     * Posts to hint asynchronously. If question is unset, the !! throws inside executeAction and
     * nothing is posted.
     */
    fun hasHint() {
        executeAction {
            _hint.postValue(questionRepository.getHint(_question.value!!.id))
        }
    }

    /**
     * Launches directly rather than through executeAction, so no try/catch here surrounds the
     * insert.
     */
    fun saveStats(stat: Stat) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                statRepository.insertStat(stat)
            }
        }
    }

    /**
     * Fire-and-forget. Nothing is posted back, and any failure is only logged.
     */
    fun incrementFixedQuestion(id: Int) {
        executeAction {
            fixedQuestionRepository.incrementUse(id)
        }
    }

    /**
     * Used only by id 4. Exactly three items in block1 are returned as they are. Any other count
     * appends block2, removes duplicates by equals keeping first occurrences, and keeps the first
     * three. For example, [A] and [A,B,C,D] give [A,A,B,C,D], then [A,B,C,D], then [A,B,C]. Fewer
     * than three distinct items make subList throw, and the caller's executeAction logs it.
     */
    private fun executeGetAnswersTwoPhases(
        block1: List<QuestionModel>,
        block2: List<QuestionModel>
    ): List<QuestionModel> {
        val list = block1.toMutableList()

        if (list.size != 3) {
            list.addAll(block2)
            return list.distinct().subList(0, 3)
        }
        return list
    }

    /**
     * A low level returns block1 untouched, which may be null or of any size. Otherwise block2
     * (null counts as empty) is returned if it has exactly three items. If not, block1 is
     * appended, duplicates are dropped by equals, and the first three are kept. For example,
     * block2 [X,Y] and block1 [P,X,Q] give [X,Y,P,X,Q], then [X,Y,P,Q], then [X,Y,P]. Fewer than
     * three distinct items make subList throw.
     */
    private fun executeGetAnswers(
        lessQuantity: Boolean,
        block1: List<QuestionModel>?,
        block2: List<QuestionModel>?
    ): List<QuestionModel>? {
        return if (lessQuantity)
            block1
        else {
            val list = block2.orEmpty().toMutableList()

            if (list.size != 3) {
                list.addAll(block1.orEmpty())
                list.distinct().subList(0, 3)
            } else
                list
        }
    }

    /**
     * Runs the block on the IO dispatcher within viewModelScope, so pending work is cancelled when
     * the ViewModel is cleared. Any Exception is logged through Timber and swallowed, so a failed
     * step posts nothing and the caller is not told. The returned Job is ignored by every caller
     * shown.
     */
    private fun executeAction(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    block()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    companion object {
        /** The question id that getQuestion answers from `fixedQuestion`. */
        const val FIXED_QUESTION_ID = 0

        /** createStatement's placeholder for a question id it doesn't know. */
        const val UNMAPPED_ID = -1
    }
}
