/*
 * Turns a response's status into a FailureOutcome, falling back to UNKNOWN.
 */
package app.util

import M4.ApiResponse
import x4.FailureOutcome

inline fun ApiResponse.toStatusOrDefault() = status as? FailureOutcome ?: FailureOutcome.UNKNOWN
