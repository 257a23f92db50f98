/*
 * Converts text to pinyin one entry per character: runs of CJK characters go through a shared ICU
 * transliterator, fixed readings for a few place names are patched in, and every other character
 * is kept lower-cased. getSpelling joins those entries for the text set by setResource, and
 * FirstLetterUtil takes their first letters. The singleton holds one resource, so a setResource
 * and its getSpelling must not be interleaved with another caller's pair.
 */
package com.talnelia.fenbeitong.Utils;

import android.icu.text.Transliterator;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Turns Chinese text into lower-case pinyin without tones, through the platform's ICU Han-Latin
 * transliteration, e.g. "北京" gives "beijing"; other characters stay as they are, lower-cased.
 * Usage: setResource(text), then getSpelling().
 */
public class CharacterParser {

    private static CharacterParser instance;
    /**
     * Created on first use; transliterate is only reached from the synchronized toSyllables, so it
     * is never built twice.
     */
    private static Transliterator transliterator;
    /** Place names whose reading the name rules get wrong. */
    private static final Map<String, String[]> OVERRIDES = new LinkedHashMap<>();

    static {
        // Applied in insertion order, so a later name overwrites an earlier one where both match
        // the same characters.
        OVERRIDES.put("厦门", new String[]{"xia", "men"});
        OVERRIDES.put("乐山", new String[]{"le", "shan"});
        OVERRIDES.put("乐清", new String[]{"yue", "qing"});
        OVERRIDES.put("六安", new String[]{"lu", "an"});
        OVERRIDES.put("长治", new String[]{"chang", "zhi"});
        OVERRIDES.put("重庆", new String[]{"chong", "qing"});
    }

    private String resource;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getResource() {
        return resource;
    }

    /** Pinyin of the resource, syllables run together: "北京" gives "beijing". */
    public String getSpelling() {
        StringBuilder sb = new StringBuilder();
        for (String syllable : toSyllables(resource)) {
            sb.append(syllable);
        }
        return sb.toString();
    }

    static boolean isHan(char c) {
        // Only the basic CJK Unified Ideographs range U+4E00 to U+9FA5 counts; anything else is
        // passed through lower-cased.
        return c >= '\u4e00' && c <= '\u9fa5';
    }

    /** One entry a character: its pinyin for a Chinese character, else the character lower-cased. */
    static synchronized String[] toSyllables(String text) {
        if (text == null) {
            return new String[0];
        }
        // Keeps entry i aligned with character i of the text, which the override positions and
        // first-letter lookup rely on.
        String[] out = new String[text.length()];
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (!isHan(c)) {
                out[i] = String.valueOf(c).toLowerCase(Locale.ROOT);
                i++;
                continue;
            }
            int end = i;
            while (end < text.length() && isHan(text.charAt(end))) {
                end++;
            }
            String run = text.substring(i, end);
            // A whole run is transliterated at once so the name rules can read characters in
            // context; the result is split on whitespace into syllables.
            String[] syllables = transliterate(run).trim().split("\\s+");
            // When the split count differs from the run length, each character is transliterated
            // alone so indexes stay aligned.
            if (syllables.length != run.length()) {
                syllables = new String[run.length()];
                for (int k = 0; k < run.length(); k++) {
                    syllables[k] = transliterate(run.substring(k, k + 1)).trim();
                }
            }
            for (Map.Entry<String, String[]> e : OVERRIDES.entrySet()) {
                // E.g. in the run 去厦门 the key 厦门 is found at 1, so syllables[1] and syllables[2]
                // become xia and men; searching again from at + 1 catches every occurrence.
                int at = run.indexOf(e.getKey());
                while (at >= 0) {
                    System.arraycopy(e.getValue(), 0, syllables, at, e.getValue().length);
                    at = run.indexOf(e.getKey(), at + 1);
                }
            }
            System.arraycopy(syllables, 0, out, i, syllables.length);
            // Resumes after the run, since its slots in out were filled at once.
            i = end;
        }
        return out;
    }

    private static String transliterate(String han) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII; Any-Lower");
        }
        return transliterator.transliterate(han);
    }
}
