/*
 * Marks commands that cancel an operation, so the factory can inject any implementation.
 */
package app.moremenu.command

interface CancelCommand: Command
