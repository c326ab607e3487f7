/*
 * Static save and restore for the shared 16-float currentMatrix, with up to ten saved slots and
 * clamped depth.
 */
package render.slide;

import java.nio.FloatBuffer;

/**
 * Fixed-size stack of 4x4 matrices used to save and restore
 * {@code currentMatrix}.
 */
public final class MatrixStack {

    public static FloatBuffer matrixBuffer;

    public static final float[] projection = new float[16];
    public static final float[] view = new float[16];

    public static final float[][] matrixStack = new float[10][16];
    public static int stackDepth = -1;
    public static float[] currentMatrix;

    /**
     * Requires a prior push, because stackDepth starts at -1. At depth 0 the pop copies slot 0 and
     * the depth stays 0.
     */
    public static void pop() {
        for (int i = 0; i < 16; i++) {
            currentMatrix[i] = matrixStack[stackDepth][i];
        }
        if (stackDepth > 0) {
            stackDepth--;
        }
    }

    /**
     * At depth 9 the depth stays put and slot 9 is overwritten, so the oldest saves survive.
     */
    public static void push() {
        if (stackDepth < matrixStack.length - 1) {
            stackDepth++;
        }
        for (int i = 0; i < 16; i++) {
            matrixStack[stackDepth][i] = currentMatrix[i];
        }
    }
}
