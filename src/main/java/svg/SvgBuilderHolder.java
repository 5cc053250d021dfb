/*
 * Holds an SvgRequestBuilder, with a static field that can hold one shared holder.
 */
package svg;

public final class SvgBuilderHolder {
    
    public SvgRequestBuilder builder;
    static public SvgBuilderHolder instance;
}
