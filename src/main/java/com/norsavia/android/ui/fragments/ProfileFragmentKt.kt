package com.norsavia.android.ui.fragments
