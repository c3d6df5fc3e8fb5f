// Stand-in for Realm's configuration: the folder and name of the realm file.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    private final File file;

    private RealmConfiguration(File file) {
        this.file = file;
    }

    File getFile() {
        return file;
    }

    public static class Builder {
        private File directory;
        private String name = "default.realm";

        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Without directory(), the stub uses the working directory, while Realm uses the app's
         * files folder.
         */
        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, name));
        }
    }
}
