/*
 * True when any listed URL occurs inside data; an empty list gives false.
 */
package deeplink

fun matchesAnyUrl(data: String, branchUrls: List<String>): Boolean {
    for (url in branchUrls) {
        if (data.contains(url)) return true
    }

    return false
}
