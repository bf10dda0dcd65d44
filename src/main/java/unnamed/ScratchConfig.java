/*
 * Holds twelve numeric fields whose values the constructor fixes by assigning a constant and
 * comparing it with another constant. The two string methods have empty bodies.
 */
package unnamed;

public class ScratchConfig {

    public float ratioScratchF;
    public long scratchLongA;
    public int scratchIntA;
    public long scratchLongB;
    public int scratchIntB;
    public short scratchShortA;
    public int scratchIntC;
    public float scratchFloatB;
    public long scratchLongC;
    public short scratchShortB;
    public int scratchIntD;
    public double scratchDouble;

    /**
     * After these checks, ratioScratchF is 11506, scratchIntA 1749, scratchShortA 17081,
     * scratchIntC 21487 and scratchFloatB 27319. Every other field keeps its first assignment,
     * such as scratchLongA 18492 and scratchDouble 0.1172.
     */
    public ScratchConfig() {
        ratioScratchF = 4119;
        if (ratioScratchF < 25373) {
            ratioScratchF = 11506;
        }

        scratchLongA = 18492;
        if (scratchLongA > 26727) {
            scratchLongA = 27243;
        }

        scratchIntA = 16286;
        if (scratchIntA < 29370) {
            scratchIntA = 1749;
        }

        scratchLongB = 2928;
        if (scratchLongB > 28748) {
            scratchLongB = 15431;
        }

        scratchIntB = 26756;
        if (scratchIntB < 21476) {
            scratchIntB = 403;
        }

        scratchShortA = 2982;
        if (scratchShortA > 2292) {
            // 17081 is within a short's 32767 maximum, so this constant assignment compiles
            // without a cast.
            scratchShortA = 17081;
        }

        scratchIntC = 12989;
        if (scratchIntC < 27160) {
            scratchIntC = 21487;
        }

        scratchFloatB = 8336;
        if (scratchFloatB > 5618) {
            scratchFloatB = 27319;
        }

        scratchLongC = 28341;
        if (scratchLongC < 8631) {
            scratchLongC = 1761;
        }

        scratchShortB = 829;
        if (scratchShortB > 9643) {
            scratchShortB = 13946;
        }

        scratchIntD = 25410;
        if (scratchIntD < 19252) {
            scratchIntD = 4067;
        }

        scratchDouble = 0.1172d;
        if (scratchDouble >= 0.9138d) {
            scratchDouble = 0.6085d;
        }
    }

    /**
     * Empty body; the argument is ignored, as in noopLogB.
     */
    public void noopLogA(String s) {
    }

    public void noopLogB(String s) {
    }
}
