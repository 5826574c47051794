/*
 * Builds loading animations from an integer type code. A static table maps codes 0 to 15 to
 * drawable classes, and createLoadingRenderer looks up the class and calls its single-Context
 * constructor by reflection.
 */
package app.core;

import android.content.Context;
import android.util.SparseArray;

import java.lang.reflect.Constructor;

/**
 * Fast instantiation the of a {@link LoadingDrawable}.
 */
public final class LoadingRendererFactory {

    /**
     * Keys are the public type codes. Each registered class must declare a constructor taking only
     * a Context, or creation fails.
     */
    private static final SparseArray<Class<? extends LoadingDrawable>> renderers =
        new SparseArray<>();

    static {

        renderers.put(0, MaterialLoadingRenderer.class);
        renderers.put(1, LevelLoadingRenderer.class);
        renderers.put(2, WhorlLoadingRenderer.class);
        renderers.put(3, GearLoadingRenderer.class);
        renderers.put(4, SwapLoadingRenderer.class);
        renderers.put(5, GuardLoadingRenderer.class);
        renderers.put(6, DanceLoadingRenderer.class);
        renderers.put(7, CollisionLoadingRenderer.class);
        renderers.put(8, DayNightLoadingRenderer.class);
        renderers.put(9, ElectricFanLoadingRenderer.class);
        renderers.put(10, FishLoadingRenderer.class);
        renderers.put(11, GhostsEyeLoadingRenderer.class);
        renderers.put(12, BalloonLoadingRenderer.class);
        renderers.put(13, WaterBottleLoadingRenderer.class);
        renderers.put(14, CircleBroodLoadingRenderer.class);
        renderers.put(15, CoolWaitLoadingRenderer.class);
    }

    private LoadingRendererFactory() {
    }

    /**
     * Create a LoadingRenderer by its type.
     *
     * @param context Context to create LoadingRenderer.
     * @param type type of LoadingRenderer.
     */
    public static LoadingDrawable createLoadingRenderer(Context context, int type) throws Exception {
        // Type 3 yields GearLoadingRenderer. A code outside 0 to 15 gives null here, so the next
        // line throws NullPointerException rather than InstantiationException.
        Class<? extends LoadingDrawable> classType = renderers.get(type);
        Constructor[] constructors = classType.getDeclaredConstructors();
        for (Constructor constructor : constructors) {
            Class[] paramTypes = constructor.getParameterTypes();

            if (paramTypes != null && paramTypes.length == 1 && paramTypes[0].equals(Context.class)) {
                // Opens non-public constructors, so renderers can hide them and still be built
                // here.
                constructor.setAccessible(true);
                return (LoadingDrawable) constructor.newInstance(context);
            }
        }
        // Reached when no constructor has exactly one Context parameter.
        throw new InstantiationException();
    }
}
