/*
 * Fixed table of fifteen countries, each constant overriding the five abstract getters with string
 * literals: country code, currency code, currency symbol, flag emoji and international dial code.
 * There is no lookup or parsing; callers pick a constant and read its values. countryCode always
 * returns the same text as the constant's name(), and only it and flagEmoji are distinct across
 * all constants. Currency codes, symbols and dial codes repeat, so a reverse lookup by any of
 * those three can match more than one constant.
 */
package app.pridenex;

public enum CountryCode {
    /**
     * Declaration order fixes ordinal() and the order of values(), with TR at ordinal 0, so
     * inserting a constant anywhere but the end shifts every later ordinal.
     */
    TR {
        @Override
        public final String countryCode() {
            return "TR";
        }

        @Override
        public final String currencyCode() {
            return "TRY";
        }

        @Override
        public final String currencySymbol() {
            return "₺";
        }

        @Override
        public final String flagEmoji() {
            return "🇹🇷";
        }

        @Override
        public final String dialCode() {
            // The dial code string already carries the leading plus sign, e.g. "+90", so it is the
            // full prefix rather than the digits alone.
            return "+90";
        }
    },
    US {
        @Override
        public final String countryCode() {
            return "US";
        }

        @Override
        public final String currencyCode() {
            return "USD";
        }

        @Override
        public final String currencySymbol() {
            // "$" is shared by US, AU and CA, so only currencyCode (USD, AUD, CAD) tells these
            // currencies apart.
            return "$";
        }

        @Override
        public final String flagEmoji() {
            return "🇺🇸";
        }

        @Override
        public final String dialCode() {
            // "+1" is returned by both US and CA, so searching by dial code finds two constants.
            return "+1";
        }
    },
    UK {
        @Override
        public final String countryCode() {
            return "UK";
        }

        @Override
        public final String currencyCode() {
            return "GBP";
        }

        @Override
        public final String currencySymbol() {
            // "£" is also returned by EG, so UK and EG share a symbol while their currency codes,
            // GBP and EGP, differ.
            return "£";
        }

        @Override
        public final String flagEmoji() {
            return "🇬🇧";
        }

        @Override
        public final String dialCode() {
            return "+44";
        }
    },
    JP {
        @Override
        public final String countryCode() {
            return "JP";
        }

        @Override
        public final String currencyCode() {
            return "JPY";
        }

        @Override
        public final String currencySymbol() {
            return "¥";
        }

        @Override
        public final String flagEmoji() {
            return "🇯🇵";
        }

        @Override
        public final String dialCode() {
            return "+81";
        }
    },
    KR {
        @Override
        public final String countryCode() {
            return "KR";
        }

        @Override
        public final String currencyCode() {
            return "KRW";
        }

        @Override
        public final String currencySymbol() {
            return "₩";
        }

        @Override
        public final String flagEmoji() {
            return "🇰🇷";
        }

        @Override
        public final String dialCode() {
            return "+82";
        }
    },
    AU {
        @Override
        public final String countryCode() {
            return "AU";
        }

        @Override
        public final String currencyCode() {
            return "AUD";
        }

        @Override
        public final String currencySymbol() {
            return "$";
        }

        @Override
        public final String flagEmoji() {
            return "🇦🇺";
        }

        @Override
        public final String dialCode() {
            return "+61";
        }
    },
    CA {
        @Override
        public final String countryCode() {
            return "CA";
        }

        @Override
        public final String currencyCode() {
            return "CAD";
        }

        @Override
        public final String currencySymbol() {
            return "$";
        }

        @Override
        public final String flagEmoji() {
            return "🇨🇦";
        }

        @Override
        public final String dialCode() {
            return "+1";
        }
    },
    DE {
        @Override
        public final String countryCode() {
            return "DE";
        }

        @Override
        public final String currencyCode() {
            // DE and FR both return "EUR" and "€"; only their country code, flag and dial code
            // differ.
            return "EUR";
        }

        @Override
        public final String currencySymbol() {
            return "€";
        }

        @Override
        public final String flagEmoji() {
            return "🇩🇪";
        }

        @Override
        public final String dialCode() {
            return "+49";
        }
    },
    FR {
        @Override
        public final String countryCode() {
            return "FR";
        }

        @Override
        public final String currencyCode() {
            return "EUR";
        }

        @Override
        public final String currencySymbol() {
            return "€";
        }

        @Override
        public final String flagEmoji() {
            return "🇫🇷";
        }

        @Override
        public final String dialCode() {
            return "+33";
        }
    },
    NG {
        @Override
        public final String countryCode() {
            return "NG";
        }

        @Override
        public final String currencyCode() {
            return "NGN";
        }

        @Override
        public final String currencySymbol() {
            return "₦";
        }

        @Override
        public final String flagEmoji() {
            return "🇳🇬";
        }

        @Override
        public final String dialCode() {
            // Dial codes range from two characters ("+1") to four ("+234" here, "+212" for MA,
            // "+213" for DZ), so the prefix length is not fixed.
            return "+234";
        }
    },
    RO {
        @Override
        public final String countryCode() {
            return "RO";
        }

        @Override
        public final String currencyCode() {
            return "RON";
        }

        @Override
        public final String currencySymbol() {
            // RO, MA and DZ return plain ASCII letters as symbols ("R", "D", "D") rather than a
            // dedicated currency sign, and MA and DZ return the same letter.
            return "R";
        }

        @Override
        public final String flagEmoji() {
            return "🇷🇴";
        }

        @Override
        public final String dialCode() {
            return "+40";
        }
    },
    IN {
        @Override
        public final String countryCode() {
            return "IN";
        }

        @Override
        public final String currencyCode() {
            return "INR";
        }

        @Override
        public final String currencySymbol() {
            return "₹";
        }

        @Override
        public final String flagEmoji() {
            return "🇮🇳";
        }

        @Override
        public final String dialCode() {
            return "+91";
        }
    },
    MA {
        @Override
        public final String countryCode() {
            return "MA";
        }

        @Override
        public final String currencyCode() {
            return "MAD";
        }

        @Override
        public final String currencySymbol() {
            return "D";
        }

        @Override
        public final String flagEmoji() {
            return "🇲🇦";
        }

        @Override
        public final String dialCode() {
            return "+212";
        }
    },
    DZ {
        @Override
        public final String countryCode() {
            return "DZ";
        }

        @Override
        public final String currencyCode() {
            return "DZD";
        }

        @Override
        public final String currencySymbol() {
            return "D";
        }

        @Override
        public final String flagEmoji() {
            return "🇩🇿";
        }

        @Override
        public final String dialCode() {
            return "+213";
        }
    },
    EG {
        @Override
        public final String countryCode() {
            return "EG";
        }

        @Override
        public final String currencyCode() {
            return "EGP";
        }

        @Override
        public final String currencySymbol() {
            return "£";
        }

        @Override
        public final String flagEmoji() {
            return "🇪🇬";
        }

        @Override
        public final String dialCode() {
            return "+20";
        }
    };

    /**
     * Each getter is abstract, so every constant must supply a body for it, and a new constant
     * that omits one does not compile.
     */
    public abstract String countryCode();

    public abstract String currencyCode();

    public abstract String currencySymbol();

    public abstract String dialCode();

    /**
     * Each flag is a pair of regional-indicator code points, so the String holds four UTF-16 chars
     * and length() returns 4, not 1.
     */
    public abstract String flagEmoji();
}
