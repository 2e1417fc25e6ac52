package com.valvofen.core.api

import kotlinx.serialization.Serializable

/** `reel` is the created reel; `upload` describes its multipart upload. */
@Serializable
data class HostReelUpload(val reel: HostReel, val upload: MultipartUpload)
