/*
 * Passes resource ids through d, which returns each one unchanged.
 */
package np;

/**
 * Resource ids reach the code through d; it hands each number on unchanged, and the resources
 * carry those ids (res/values/public.xml).
 */
public final class NPFog {
    public static int d(int id) {
        return id;
    }
}
