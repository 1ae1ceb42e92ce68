package com.norsavia.android.utils
