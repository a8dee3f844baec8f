package com.bytedance.ies.bullet.core.kit

/** What a kit bundle provides to the container it is made for (a web kit bundle may provide none). */
interface BulletProvider
