/*
 * Holds switches in static fields that exist only in memory for the life of the process. A
 * singleton Switches instance exposes accessors that read and write those shared static fields.
 */
package vallelio.app.cone;

import org.jetbrains.annotations.NotNull;

public final class Settings {

    @NotNull
    public static final Settings instance = new Settings();

    // Process-wide boolean switches kept in memory only
    public static final class Switches {

        @NotNull
        public static final Switches instance = new Switches();

        /**
         * Each flag starts false whenever the process starts. The fields are public and static, so
         * direct field access and the accessors below read and change the same value.
         */
        public static boolean firstFlag;
        public static boolean secondFlag;
        public static boolean thirdFlag;
        public static boolean fourthFlag;

        public final boolean getFourthFlag() {
            return fourthFlag;
        }

        public final void setFourthFlag(boolean fourthFlag) {
            Switches.fourthFlag = fourthFlag;
        }

        public final boolean getThirdFlag() {
            return thirdFlag;
        }

        public final void setThirdFlag(boolean thirdFlag) {
            Switches.thirdFlag = thirdFlag;
        }

        public final boolean getSecondFlag() {
            return secondFlag;
        }

        public final void setSecondFlag(boolean secondFlag) {
            Switches.secondFlag = secondFlag;
        }

        public final boolean getFirstFlag() {
            return firstFlag;
        }

        public final void setFirstFlag(boolean firstFlag) {
            Switches.firstFlag = firstFlag;
        }
    }
}
