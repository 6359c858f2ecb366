package reflection;

public final class ReflectionHolder {

    public static final ReflectionFactory factory;
    public static final reflect.ClassData[] emptyKClasses;

    static {
        ReflectionFactory rf2 = null;
        try {
            // Loaded by name so the full Kotlin reflection factory is used only when present; any
            // of the listed failures leaves rf2 null.
            rf2 = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {}
        // Falls back to the basic factory when full Kotlin reflection is not on the classpath.
        factory = rf2 != null ? rf2 : new ReflectionFactory();

        emptyKClasses = new reflect.ClassData[0];
    }

    public static KClassReference kotlinClassOf(Class<?> jClass) {
        return new KClassReference(jClass);
    }

}
