package utils

/** The word of the session: one word of the categories, drawn at random when the session starts. */
class WordSession {
    /**
     * random throws on an empty list; the category lists are not empty. It is drawn once per
     * session, and MainActivity makes one session.
     */
    private val currentWord = WordRepository.words.values.flatten().random()

    fun getCurrentWord(): WordRepository.Word = currentWord
}
