/*
 * Report targets; each one selects which id field ReportRequest fills.
 */
package com.norsavia.android.data.models.request

enum class ReportType {
    POST, USER, COMMENT
}
