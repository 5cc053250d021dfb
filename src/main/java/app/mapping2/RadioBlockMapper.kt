/*
 * Builds a radio-block DTO from an entity's known entities: the uncut audio, segments, and the
 * description and images of the telraFen entity.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.RadioBlockEntity
import com.sydarix.qub.common.media.dto.RadioBlockDto

fun RadioBlockEntity.toRadioBlockDto(): RadioBlockDto =
    RadioBlockDto(
        knownEntities?.uncutAudio?.toAudioDto(),
        knownEntities?.segments?.toAudioDtos(),
    ).also {
        // fillEntity runs first. The label, description and images below then replace its values,
        // with a missing name or description becoming "".
        fillEntity(it)
        it.label = name.orEmpty()
        it.description = knownEntities?.telraFen?.description.orEmpty()
        it.mainImages = knownEntities?.telraFen?.image?.toRatioImageDtos()
    }
