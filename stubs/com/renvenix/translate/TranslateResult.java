package com.renvenix.translate;

import java.util.List;

/** A translation answer: data.translations, each with its translated text. */
public class TranslateResult {
    public Data data;

    public static class Data {
        public List<Translation> translations;
    }

    public static class Translation {
        public String translatedText;
    }
}
