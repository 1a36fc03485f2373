package app.core

/**
 * Message indicating that the Firebase Cloud Messaging 'InstanceId' object could not be invoked,
 * and so the device does not register for FCM.
 */
internal object FcmInstanceIdMissingMessage : Function0<String> {
    /**
     * The second literal starts with a space, keeping the two sentences apart.
     */
    override fun invoke() =
        "Firebase Cloud Messaging 'InstanceId' object could not be invoked." +
            " Not registering for Firebase Cloud Messaging."
}
