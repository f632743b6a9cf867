package translate;

/** Languages a translator maps to its own codes. */
public enum Language {
    ZH, EN, JP, KOR, FRA, RU, DE
}
