package org.ts.nic.card.utilities;

/**
 * Writes a whole number out in English words, in lower case and grouped by thousands:
 * 0 gives "zero", 3050 gives "three thousand fifty", 1250000 gives
 * "one million two hundred fifty thousand". A negative number starts with "minus".
 */
public class EnglishNumberToWords {

    private static final String[] UNITS = {"", "one", "two", "three", "four", "five", "six", "seven",
            "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen",
            "seventeen", "eighteen", "nineteen"};
    private static final String[] TENS = {"", "", "twenty", "thirty", "forty", "fifty", "sixty",
            "seventy", "eighty", "ninety"};
    private static final String[] GROUPS = {"", " thousand", " million", " billion", " trillion",
            " quadrillion", " quintillion"};

    public static String convert(long number) {
        if (number == 0) {
            return "zero";
        }
        String words = "";
        int group = 0;
        boolean negative = number < 0;
        // Works on the number as it is, so that Long.MIN_VALUE needs no negation.
        while (number != 0) {
            int part = (int) Math.abs(number % 1000);
            if (part != 0) {
                String partWords = belowThousand(part) + GROUPS[group];
                words = words.length() == 0 ? partWords : partWords + " " + words;
            }
            number /= 1000;
            group++;
        }
        return negative ? "minus " + words : words;
    }

    private static String belowThousand(int number) {
        String words = "";
        if (number >= 100) {
            words = UNITS[number / 100] + " hundred";
            number %= 100;
        }
        String rest;
        if (number < 20) {
            rest = UNITS[number];
        } else {
            rest = TENS[number / 10] + (number % 10 != 0 ? " " + UNITS[number % 10] : "");
        }
        if (rest.length() == 0) {
            return words;
        }
        return words.length() == 0 ? rest : words + " " + rest;
    }
}
