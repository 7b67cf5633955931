package unnamed

/** The message ChatMessagesFragment builds to send; the same body as SendMessageRequest. */
typealias ChatMessagePayload = SendMessageRequest
