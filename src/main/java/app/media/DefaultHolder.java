/*
 * Holds one lazily created value, built from DefaultProviders.DEFAULT through Widgets.lazyValue.
 */
package app.media;

import core.LazyValue;
import widgets.Widgets;

public abstract class DefaultHolder {
    public static final LazyValue value = Widgets.lazyValue(DefaultProviders.DEFAULT);
}
