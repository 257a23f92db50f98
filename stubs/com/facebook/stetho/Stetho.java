// Stand-in for Stetho: no debug bridge; initialize only accepts its settings.
package com.facebook.stetho;

import android.content.Context;

public class Stetho {
    public interface DumperPluginsProvider { }

    public interface InspectorModulesProvider { }

    public static final class Initializer {
        private Initializer() { }
    }

    public static final class InitializerBuilder {
        private InitializerBuilder() { }

        public InitializerBuilder enableDumpapp(DumperPluginsProvider provider) { return this; }

        public InitializerBuilder enableWebKitInspector(InspectorModulesProvider provider) { return this; }

        public Initializer build() { return new Initializer(); }
    }

    public static InitializerBuilder newInitializerBuilder(Context context) {
        return new InitializerBuilder();
    }

    public static DumperPluginsProvider defaultDumperPluginsProvider(Context context) {
        return new DumperPluginsProvider() { };
    }

    public static InspectorModulesProvider defaultInspectorModulesProvider(Context context) {
        return new InspectorModulesProvider() { };
    }

    /**
     * Does nothing in this stub, whereas Stetho's initialize starts the dumpapp and WebKit
     * inspector servers that the builder enabled.
     */
    public static void initialize(Initializer initializer) { }

}
