/*
 * Returns the result of ConfigProvider.provide() from each get() call, exposed as a B7.c_2.
 */
package app.ui;

import app.config.ConfigProvider;

public final class ConfigSupplier implements B7.c_2 {
    @Override
    public final Object get() {
        return ConfigProvider.provide();
    }
}
