package org.ts.nic.card.utilities;

/**
 * Writes a rupee amount (a whole number, not negative) out in English words, in lower case and
 * grouped by thousands: 0 gives "zero", 3050 gives "three thousand fifty", 1250000 gives
 * "one million two hundred fifty thousand". Past the millions it counts billions.
 */
public class EnglishNumberToWords {

    private static final String[] UNITS = {"", "one", "two", "three", "four", "five", "six", "seven",
            "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen",
            "seventeen", "eighteen", "nineteen"};
    private static final String[] TENS = {"", "", "twenty", "thirty", "forty", "fifty", "sixty",
            "seventy", "eighty", "ninety"};
    private static final String[] GROUPS = {"", " thousand", " million"};

    public static String convert(long number) {
        if (number == 0) {
            return "zero";
        }
        if (number >= 1000000000L) {
            long rest = number % 1000000000L;
            return convert(number / 1000000000L) + " billion" + (rest != 0 ? " " + convert(rest) : "");
        }
        String words = "";
        for (int group = 0; number != 0; group++, number /= 1000) {
            int part = (int) (number % 1000);
            if (part != 0) {
                String partWords = belowThousand(part) + GROUPS[group];
                words = words.length() == 0 ? partWords : partWords + " " + words;
            }
        }
        return words;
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
