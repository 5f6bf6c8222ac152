// Stand-in for XUpdate's OnUpdateFailureListener.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

/**
 * Receives the UpdateError of a failed update.
 */
public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
