package app.util.date;

/**
 * @param <F> source type
 * @param <T> target type
 */
public interface Converter<F, T> {
    T convert(F from);
}
