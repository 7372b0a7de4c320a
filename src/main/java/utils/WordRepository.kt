/*
 * Keeps the app's fixed Spanish vocabulary in memory as pairs of a Spanish text and its Arabic
 * line. Categories are found by key: words holds a list for every key in categories, while
 * examples holds lists for only three keys, so lookups there can miss.
 */
package utils

/** The app's words: the Spanish alphabet, and each category's words and example sentences. */
object WordRepository {
    /**
     * The Spanish text may be a letter, a word, a phrase or a sentence; both fields are read only
     * through the getters.
     */
    class Word(private val word: String, private val arabic: String) {
        fun getWord() = word

        fun getArabic() = arabic
    }

    /**
     * Builds a read-only list with one Word per pair, in the given order.
     */
    private fun words(vararg pairs: Pair<String, String>) = pairs.map { Word(it.first, it.second) }

    /** The letters, each with its name written in Arabic. */
    val all = words(
        "A" to "آ", "B" to "بي", "C" to "ثي", "D" to "دي", "E" to "إيه", "F" to "إفي", "G" to "خي",
        "H" to "أتشي", "I" to "إي", "J" to "خوتا", "K" to "كا", "L" to "إلي", "M" to "إمي", "N" to "إني",
        "Ñ" to "إينيي", "O" to "أو", "P" to "پي", "Q" to "كو", "R" to "إيري", "S" to "إيسي", "T" to "تي",
        "U" to "أوو", "V" to "أوبي", "W" to "أوبي دوبلي", "X" to "إكيس", "Y" to "يي", "Z" to "ثيتا",
    )

    /**
     * This order is the order of the category rows, so taps that pick a row by index depend on it;
     * for example, index 1 is ar9am and index 6 is malabis.
     */
    val categories = listOf(
        CategoryItem("al3ibarat", "عبارات شائعة"),
        CategoryItem("ar9am", "الأرقام"),
        CategoryItem("dama2ir", "الضمائر"),
        CategoryItem("zaman_mosta9bal", "الزمن المستقبل"),
        CategoryItem("zaman_madi", "الزمن الماضي"),
        CategoryItem("adawat_mo9arana", "أدوات المقارنة"),
        CategoryItem("malabis", "الملابس"),
        CategoryItem("al3a2ila", "العائلة"),
    )

    /**
     * The keys match the categories' keys one for one, each with three words.
     */
    val words = mapOf(
        "al3ibarat" to words("Hola" to "مرحبا", "Gracias" to "شكرا", "Por favor" to "من فضلك"),
        "ar9am" to words("Uno" to "واحد", "Dos" to "اثنان", "Tres" to "ثلاثة"),
        "dama2ir" to words("Yo" to "أنا", "Tú" to "أنت", "Ella" to "هي"),
        "zaman_mosta9bal" to words("Hablaré" to "سأتكلم", "Comeré" to "سآكل", "Iré" to "سأذهب"),
        "zaman_madi" to words("Hablé" to "تكلمت", "Comí" to "أكلت", "Fui" to "ذهبت"),
        "adawat_mo9arana" to words("Más que" to "أكثر من", "Menos que" to "أقل من", "Tan como" to "مثل"),
        "malabis" to words("La camisa" to "القميص", "El vestido" to "الفستان", "Los zapatos" to "الحذاء"),
        "al3a2ila" to words("El padre" to "الأب", "La madre" to "الأم", "El hermano" to "الأخ"),
    )

    /** For the categories that have an examples page. */
    val examples = mapOf(
        "adawat_mo9arana" to words("Mi hermano es más alto que yo" to "أخي أطول مني"),
        "malabis" to words("Llevo una camisa azul" to "ألبس قميصا أزرق", "Los zapatos son nuevos" to "الحذاء جديد"),
        "al3a2ila" to words("Mi madre se llama Ana" to "اسم أمي آنا", "Tengo dos hermanos" to "لدي أخوان"),
    )
}
