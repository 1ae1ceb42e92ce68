package com.norsavia.android.data.services

import com.norsavia.android.data.models.request.event.PostExperimentRequest
import com.google.gson.reflect.TypeToken

/**
 * Carries the full List<PostExperimentRequest> type so Gson can deserialize a JSON array into that
 * list.
 */
class ExperimentTrackingServiceGetStoredRequests1 :
    TypeToken<List<PostExperimentRequest>>()
