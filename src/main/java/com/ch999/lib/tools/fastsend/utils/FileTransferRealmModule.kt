package com.ch999.lib.tools.fastsend.utils

import io.realm.annotations.RealmModule

/** The file-transfer models' part of the app's Realm schema. */
@RealmModule
class FileTransferRealmModule
