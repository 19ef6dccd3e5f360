package com.renvenix.translate;

/** One translation request: the text and the target language. */
public class TranslateEntity {
    public String q;
    public String target;
}
