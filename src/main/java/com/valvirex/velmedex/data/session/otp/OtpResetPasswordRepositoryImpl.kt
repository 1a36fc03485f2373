/*
 * Adapts the OTP password-reset data source and the email lookup data source into cold Flows of
 * Result values for the domain layer. Each method wraps its data-source call in a flow builder, so
 * no request runs until the flow is collected, and every new collection repeats it. Only the email
 * validation combines both sources; the other methods pass their arguments and the data source's
 * result straight through.
 */
package com.valvirex.velmedex.data.session.otp

import com.valvirex.velmedex.data.session.emaillookup.EmailLookupDataSource
import com.valvirex.velmedex.domain.session.otp.OtpResetPasswordRepository
import com.valvirex.velmedex.domain.session.otp.model.OtpValidation
import com.valvirex.velmedex.domain.session.otp.model.SmsResetResponse
import com.valvirex.velmedex.domain.session.otp.model.UserResetPasswordOptions
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The email lookup source is used only by validateEmailAndFetchResetOptions; every other method
 * delegates to the OTP data source alone.
 */
class OtpResetPasswordRepositoryImpl(
    private val otpResetPasswordDataSource: OtpResetPasswordDataSource,
    private val emailLookupDataSource: EmailLookupDataSource,
) : OtpResetPasswordRepository {
    /**
     * A lookup failure's reason is put into a new Failure because the result type changes from the
     * lookup's result to UserResetPasswordOptions. The flow emits exactly one value on either
     * branch.
     */
    override fun validateEmailAndFetchResetOptions(
        email: String,
        headers: Map<String, String>,
    ): Flow<Result<UserResetPasswordOptions, Error>> =
        flow {
            // Reset options are only fetched once the email lookup succeeded
            when (val result = emailLookupDataSource.emailLookup(email)) {
                is Success -> emit(otpResetPasswordDataSource.getUserResetPasswordOptions(email, headers))
                is Failure -> emit(Failure(result.reason))
            }
        }

    override fun startResetPasswordBySms(
        email: String,
        headers: Map<String, String>,
    ): Flow<Result<SmsResetResponse, Error>> =
        flow {
            // Emits one Result and completes, and failures are emitted as values rather than
            // thrown.
            emit(otpResetPasswordDataSource.startResetPasswordBySms(email, headers))
        }

    override fun validateOtp(
        deviceId: String,
        code: String,
    ): Flow<Result<OtpValidation, Error>> =
        flow {
            emit(otpResetPasswordDataSource.validateOtp(deviceId, code))
        }

    override fun resetPassword(
        customerId: String,
        newPassword: String,
        otpSessionId: String,
        brand: String,
        headers: Map<String, String>,
    ): Flow<Result<Unit, Error>> =
        flow {
            // Unlike updatePasswordWithSensorData, this path also sends the brand.
            emit(otpResetPasswordDataSource.resetPassword(customerId, newPassword, otpSessionId, brand, headers))
        }

    override fun updatePasswordWithSensorData(
        customerId: String,
        newPassword: String,
        otpSessionId: String,
        headers: Map<String, String>?,
    ): Flow<Result<Unit, Error>> =
        flow {
            emit(
                otpResetPasswordDataSource.updatePasswordWithSensorData(
                    customerId,
                    newPassword,
                    otpSessionId,
                    headers.orEmpty(),
                ),
            )
        }
}
