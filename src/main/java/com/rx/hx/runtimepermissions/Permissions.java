package com.rx.hx.runtimepermissions;

/**
 * Permissions status constants.
 */
enum Permissions
{
  /**
   * Status constants for runtime permission checks.
   */
  GRANTED, DENIED, NOT_FOUND
}
