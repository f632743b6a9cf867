// Stand-in for the common library's event posted on EventBus when a language change also changes
// the layout direction (to or from right-to-left).
package com.common.lib.language;

public class LayoutDirectionChangedEvent {
}
