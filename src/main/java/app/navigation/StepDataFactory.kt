package app.navigation

import com.sydarix.qub.common.media.dto.InterestDto
import com.sydarix.qub.common.media.dto.RadioBlockDto
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * This interface defines methods for creating data related to different steps in the navigation process,
 * based on various input types (radio blocks, content, source references, and interests).
 */
interface StepDataFactory {

    /**
     * Creates a `StepData` object based on a `RadioBlockDto` object.
     *
     * @param radioBlockDto the `RadioBlockDto` object to use as a basis for creating the step data.
     * @return the created step data.
     */
    fun fromRadioBlock(radioBlockDto: RadioBlockDto): StepData

    /**
     * Creates a `StepData` object based on a `ContentDto` object and an optional tracking source type.
     *
     * @param contentDto the `ContentDto` object to use as a basis for creating the step data.
     * @param trackingSourceType the tracking source type (optional).
     * @return the created step data.
     */
    fun fromContent(contentDto: ContentDto, trackingSourceType: String? = null): StepData

    /**
     * Creates a `StepData` object based on a `SourceReferenceDto` object and a flag to allow source redirection.
     *
     * @param sourceReferenceDto the `SourceReferenceDto` object to use as a basis for creating the step data (nullable).
     * @param allowSourceRedirection a flag to indicate whether source redirection is allowed.
     * @return the created step data.
     */
    fun fromSourceReference(
        sourceReferenceDto: SourceReferenceDto?,
        allowSourceRedirection: Boolean
    ): StepData

    /**
     * Creates a `StepData` object based on an `InterestDto` object.
     *
     * @param interestDto the `InterestDto` object to use as a basis for creating the step data.
     * @return the created step data.
     */
    fun fromInterest(interestDto: InterestDto): StepData
}
