// Stand-in for the common library's event posted on EventBus when the app language changes.
package com.common.lib.language;

public class LanguageChangeEvent {
}
