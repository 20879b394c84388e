package io.realm

/**
 * Stand-in for Realm's configuration (Realm's native store does not load on the JVM): it keeps the
 * schema modules that were added, nothing is stored.
 */
class RealmConfiguration private constructor(val modules: List<Any>) {

    class Builder {
        private val modules = mutableListOf<Any>()

        fun addModule(module: Any): Builder {
            modules.add(module)
            return this
        }

        fun build(): RealmConfiguration = RealmConfiguration(modules.toList())
    }
}
