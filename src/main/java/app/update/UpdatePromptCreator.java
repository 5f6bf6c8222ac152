/*
 * Shows a prompt for an UpdateEntity, given the UpdateProcessor that handles the update and a
 * PromptEntity.
 */
package app.update;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

public interface UpdatePromptCreator {

    void showPrompt(@NonNull UpdateEntity updateEntity, @NonNull UpdateProcessor updateProcessor, 
                  @NonNull PromptEntity promptEntity);
}
