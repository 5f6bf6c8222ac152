package service

import zone.gardazo.gardazo.entity.OSSAuthEntity

/** Where an upload gets its OSS authorisation (bucket, object key, temporary credentials). */
interface OssAuthService {
    fun fetchOss(): OSSAuthEntity.OSS
}
