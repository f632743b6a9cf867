package translate;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the app's current language and is the base of the web translators: a subclass maps
 * {@link Language} values to its codes, fills the request parameters, fetches the response
 * text and parses the translation out of it.
 */
public abstract class CurrentLanguage {
    /** The app's language code, set when the user changes language. */
    public static String language;
    /** Code of the language being translated into, set by {@link #translate}. */
    public static String targetLanguage;

    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<Language, String> languageCodes = new HashMap<>();

    public abstract void initLanguageCodes();

    public abstract void buildParams(Language from, Language to, String text);

    /** Runs the request built from params and returns the response text. */
    public abstract String fetchResponse();

    public abstract String parseTranslation(String text);

    /** Blocking; returns null when the request or the parsing fails. */
    public String translate(Language from, Language to, String text) {
        if (languageCodes.isEmpty()) {
            initLanguageCodes();
        }
        String code = languageCodes.get(to);
        targetLanguage = code != null ? code : language;
        params.clear();
        buildParams(from, to, text);
        String response = fetchResponse();
        return response == null ? null : parseTranslation(response);
    }
}
