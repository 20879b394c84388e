package com.ch999.baseres

/** Marker of the app's presenters. */
interface BasePresenter
