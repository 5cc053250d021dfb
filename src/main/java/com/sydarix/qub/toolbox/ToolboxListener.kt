/*
 * Declares an empty interface with no members for implementers to carry.
 */
package com.sydarix.qub.toolbox

interface ToolboxListener
