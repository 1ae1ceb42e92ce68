package com.norsavia.android.notifications
