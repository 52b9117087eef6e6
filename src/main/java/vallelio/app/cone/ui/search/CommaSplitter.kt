/*
 * Splits text on commas, returning an empty list for null or empty input.
 */
package vallelio.app.cone.ui.search

object CommaSplitter : (String?) -> List<String> {
    override fun invoke(text: String?): List<String> {
        if (text.isNullOrEmpty()) {
            return emptyList()
        }
        return text.split(",")
    }
}
