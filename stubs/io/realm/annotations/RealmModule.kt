package io.realm.annotations

/** Stand-in for Realm's schema module annotation. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RealmModule
