package app.exception;

import zone.gardazo.gardazo.entity.ForceUpdateEntity;

/** Raised by the response converter when the server demands an update; ErrorHandler offers it. */
public class ForceUpdateException extends RuntimeException {
    private final ForceUpdateEntity forceUpdateEntity;

    public ForceUpdateException(String message, ForceUpdateEntity forceUpdateEntity) {
        super(message);
        this.forceUpdateEntity = forceUpdateEntity;
    }

    public ForceUpdateEntity getForceUpdateEntity() {
        return forceUpdateEntity;
    }
}
