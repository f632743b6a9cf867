/*
 * Looks up a regex match group by name, failing where named lookup is unsupported.
 */
package app.regex

import kotlin.text.MatchGroup
import kotlin.text.MatchGroupCollection
import kotlin.text.MatchNamedGroupCollection

@SinceKotlin("1.2")
fun MatchGroupCollection.getNamedGroup(name: String): MatchGroup? {
    // Only a MatchNamedGroupCollection can look up by name; any other collection throws here
    // instead of returning null.
    return (this as? MatchNamedGroupCollection
            ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")).get(name)
}
