/*
 * Contract for suspending work run after a connection that yields a Boolean result.
 */
package app.connection2

import com.sydarix.qub.common.CommonResult

interface IPostConnectionUseCase {
    suspend fun execute(): CommonResult<Boolean>
}
